/*
 * A disposable component that splits a character sequence into spans and reports each one to a
 * TokenizerContext.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.common.util.Disposable;

public interface Tokenizer extends Disposable
{
    void tokenize(CharSequence cs, TokenizerContext context);
}
