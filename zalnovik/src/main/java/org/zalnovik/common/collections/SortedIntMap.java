/*
 * Declares an IntMap ordered by an IntComparator, with first and last keys, range maps and a set
 * of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedIntMap<V> extends IntMap<V>
{
    IntComparator comparator();

    Set<IntMap.Entry<V>> entrySet();

    int firstKey();

    SortedIntMap<V> headMap(int toKey);

    int lastKey();

    SortedIntMap<V> subMap(int fromKey, int toKey);

    SortedIntMap<V> tailMap(int fromKey);
}
