/*
 * Declares a FloatMap ordered by a FloatComparator, with first and last keys, range maps taking
 * float bounds, and a set of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedFloatMap<V> extends FloatMap<V>
{
    FloatComparator comparator();

    Set<FloatMap.Entry<V>> entrySet();

    float firstKey();

    SortedFloatMap<V> headMap(float toKey);

    float lastKey();

    SortedFloatMap<V> subMap(float fromKey, float toKey);

    SortedFloatMap<V> tailMap(float fromKey);
}
