/*
 * A disposable component that adds interpretations to the tokens of a TokenSequence by calling
 * back into a TaggerContext.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.common.util.Disposable;

public interface Tagger extends Disposable
{
    void tag(TokenSequence ts, TaggerContext context);
}
