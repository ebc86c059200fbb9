/*
 * Collects sentence and paragraph bounds as start and exclusive end positions.
 */
package org.zalnovik.ugtag.tagger;

public interface SentencerContext {

    void addSentence(int start, int endBefore);

    void addParagraph(int start, int endBefore);
}
