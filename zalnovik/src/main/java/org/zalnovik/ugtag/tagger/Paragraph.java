/*
 * A paragraph's text and tokens, plus the sentences lying within it.
 */
package org.zalnovik.ugtag.tagger;

public interface Paragraph extends CharSequence, TokenSequence {

    public int getSentenceCount();
    
    public Sentence getSentence(int index);
    
}
