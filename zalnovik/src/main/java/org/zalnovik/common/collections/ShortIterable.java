/*
 * Supplies a ShortIterator; ShortCollection extends it, so every collection here can be iterated.
 */
package org.zalnovik.common.collections;

public interface ShortIterable
{
    ShortIterator iterator();
}
