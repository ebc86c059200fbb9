/*
 * Declares a ShortMap ordered by a ShortComparator, with first and last keys, range maps and a set
 * of entries; NavigableShortMap builds on it.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedShortMap<V> extends ShortMap<V>
{
    ShortComparator comparator();

    Set<ShortMap.Entry<V>> entrySet();

    short firstKey();

    SortedShortMap<V> headMap(short toKey);

    short lastKey();

    SortedShortMap<V> subMap(short fromKey, short toKey);

    SortedShortMap<V> tailMap(short fromKey);
}
