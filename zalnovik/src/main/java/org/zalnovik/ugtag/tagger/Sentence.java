/*
 * A sentence seen both as characters and as a token sequence.
 */
package org.zalnovik.ugtag.tagger;

public interface Sentence extends CharSequence, TokenSequence {
}
