/*
 * Declares a LongMap ordered by a LongComparator, with first and last keys, range maps and a set
 * of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedLongMap<V> extends LongMap<V>
{
    LongComparator comparator();

    Set<LongMap.Entry<V>> entrySet();

    long firstKey();

    SortedLongMap<V> headMap(long toKey);

    long lastKey();

    SortedLongMap<V> subMap(long fromKey, long toKey);

    SortedLongMap<V> tailMap(long fromKey);
}
