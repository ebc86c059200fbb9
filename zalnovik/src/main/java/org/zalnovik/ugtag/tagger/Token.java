/*
 * A character sequence at a position in the text, with a kind and an indexed list of
 * interpretations, plus an index for the disambiguated choice.
 */
package org.zalnovik.ugtag.tagger;

public interface Token extends CharSequence
{
    int getPosition();

    Kind getKind();

    int getInterpretationCount();

    Interpretation getInterpretation(int index);

    int getDisambInterpretationIndex();

    /**
     * SimpleTokenizer emits all six kinds, with VERBATIM for tags matched as <...>.
     */
    public static enum Kind
    {
        WHITESPACE,
        WORD,
        NUMBER,
        PUNCTUATION,
        UNRECOGNIZED,
        VERBATIM
    }
}
