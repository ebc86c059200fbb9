package org.zalnovik.ugtag.tagger;

public interface TokenSequence
{
    int getTokenCount();

    Token getToken(int position);

    int indexOfToken(Token tok);
}
