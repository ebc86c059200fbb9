/*
 * Receives each span as a start, an exclusive end and a kind. SimpleTokenizer passes Matcher end
 * positions here, so endBefore is one past the last character.
 */
package org.zalnovik.ugtag.tagger;

public interface TokenizerContext
{
    void append(int start, int endBefore, Token.Kind kind);
}
