/*
 * Divides a token sequence into sentences and paragraphs, reporting bounds to the context.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.common.util.Disposable;

public interface Sentencer extends Disposable {

    public void sentence(
            TokenSequence ts,
            SentencerContext context);
    
}
