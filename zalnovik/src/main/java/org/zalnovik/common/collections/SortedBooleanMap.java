/*
 * Declares a BooleanMap whose keys are ordered by a BooleanComparator, with first and last keys,
 * head, tail and sub maps, and a set of entries.
 */
package org.zalnovik.common.collections;

import java.util.Set;

public interface SortedBooleanMap<V> extends BooleanMap<V>
{
    BooleanComparator comparator();

    Set<BooleanMap.Entry<V>> entrySet();

    boolean firstKey();

    SortedBooleanMap<V> headMap(boolean toKey);

    boolean lastKey();

    SortedBooleanMap<V> subMap(boolean fromKey, boolean toKey);

    SortedBooleanMap<V> tailMap(boolean fromKey);
}
