/*
 * Supplies a ByteIterator, which ByteCollection builds on.
 */
package org.zalnovik.common.collections;

public interface ByteIterable {
    ByteIterator iterator();
}
