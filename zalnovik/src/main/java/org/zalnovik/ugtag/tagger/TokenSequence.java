/*
 * Indexed access to tokens, with a reverse lookup from a token to its index.
 */
package org.zalnovik.ugtag.tagger;

public interface TokenSequence
{
    int getTokenCount();

    Token getToken(int index);

    int indexOfToken(Token tok);
}
