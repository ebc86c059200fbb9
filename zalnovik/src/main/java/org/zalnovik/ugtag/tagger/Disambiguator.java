/*
 * Chooses among token interpretations, reporting choices through the context; disposable.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.common.util.Disposable;

public interface Disambiguator extends Disposable {
    
    public void disambiguate(
            TokenSequence ts,
            DisambiguatorContext context);
}
