/*
 * A token sequence built over a RawText. It also exposes sentence and paragraph groupings and a
 * lookup from a character position to a token index. Each processing step takes a Tokenizer,
 * Tagger, Disambiguator or Sentencer, in one form for the whole text and one limited by beginWith
 * and endBefore.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.ugtag.text.RawText;

public interface TaggedText extends TokenSequence
{
    RawText getRawText();

    int getTokenAtPosition(int position);

    int getSentenceCount();

    Sentence getSentence(int index);

    int indexOfSentence(Sentence sentence);

    int getParagraphCount();

    Paragraph getParagraph(int index);

    void tokenize(Tokenizer tokenizer, int beginWith, int endBefore);

    void tokenize(Tokenizer tokenizer);

    void tag(Tagger tagger, int beginWith, int endBefore);

    void tag(Tagger tagger);

    void disambiguate(Disambiguator disamb, int beginWith, int endBefore);

    void disambiguate(Disambiguator disamb);

    void sentence(Sentencer sentencer, int beginWith, int endBefore);

    void sentence(Sentencer sentencer);
}
