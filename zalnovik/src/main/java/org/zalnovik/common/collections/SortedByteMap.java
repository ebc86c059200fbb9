/*
 * Declares a ByteMap ordered by a ByteComparator, with first and last keys, range maps and a set
 * of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedByteMap<V> extends ByteMap<V>
{
    ByteComparator comparator();

    Set<ByteMap.Entry<V>> entrySet();

    byte firstKey();

    SortedByteMap<V> headMap(byte toKey);

    byte lastKey();

    SortedByteMap<V> subMap(byte fromKey, byte toKey);

    SortedByteMap<V> tailMap(byte fromKey);
}
