package org.zalnovik.common.text;

/**
 * A character sequence that equals any other {@code CharSeq} with the same characters.
 *
 * @see AbstractCharSeq
 */
public interface CharSeq extends CharSequence {
}
