package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with double keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending views and
 * head, tail and sub-map views with inclusive flags. Key lookups return a primitive double, so a
 * missing key cannot be null.
 */
public interface NavigableDoubleMap<V> extends SortedDoubleMap<V> {
    DoubleMap.Entry<V> ceilingEntry(double key);
    double ceilingKey(double key);
    NavigableDoubleSet descendingKeySet();
    NavigableDoubleMap<V> descendingMap();
    DoubleMap.Entry<V> firstEntry();
    DoubleMap.Entry<V> floorEntry(double key);
    double floorKey(double key);
    NavigableDoubleMap<V> headMap(double toKey, boolean inclusive);
    DoubleMap.Entry<V> higherEntry(double key);
    double higherKey(double key);
    DoubleMap.Entry<V> lastEntry();
    DoubleMap.Entry<V> lowerEntry(double key);
    double lowerKey(double key);
    NavigableDoubleSet navigableKeySet();
    DoubleMap.Entry<V> pollFirstEntry();
    DoubleMap.Entry<V> pollLastEntry();
    NavigableDoubleMap<V> subMap(double fromKey, boolean fromInclusive, double toKey, boolean toInclusive);
    NavigableDoubleMap<V> tailMap(double fromKey, boolean inclusive);
}
