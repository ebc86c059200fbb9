package org.zalnovik.common.collections;

/**
 * A set (no duplicates) collection of {@code long} elements.
 *
 */
public interface LongSet extends LongCollection {
}
