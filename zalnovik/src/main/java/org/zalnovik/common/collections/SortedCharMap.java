/*
 * Declares a CharMap ordered by a CharComparator, with first and last keys, range maps and a set
 * of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedCharMap<V> extends CharMap<V>
{
    CharComparator comparator();

    Set<CharMap.Entry<V>> entrySet();

    char firstKey();

    SortedCharMap<V> headMap(char toKey);

    char lastKey();

    SortedCharMap<V> subMap(char fromKey, char toKey);

    SortedCharMap<V> tailMap(char fromKey);
}
