/*
 * Declares a DoubleMap ordered by a DoubleComparator, with first and last keys, range maps taking
 * double bounds, and a set of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedDoubleMap<V> extends DoubleMap<V>
{
    DoubleComparator comparator();

    Set<DoubleMap.Entry<V>> entrySet();

    double firstKey();

    SortedDoubleMap<V> headMap(double toKey);

    double lastKey();

    SortedDoubleMap<V> subMap(double fromKey, double toKey);

    SortedDoubleMap<V> tailMap(double fromKey);
}
