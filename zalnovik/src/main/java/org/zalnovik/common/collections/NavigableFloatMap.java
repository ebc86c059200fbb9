package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with float keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending views and
 * bounded views with inclusive flags. Key lookups return a primitive float, so a missing key
 * cannot be null.
 */
public interface NavigableFloatMap<V> extends SortedFloatMap<V> {
    FloatMap.Entry<V> ceilingEntry(float key);
    float ceilingKey(float key);
    NavigableFloatSet descendingKeySet();
    NavigableFloatMap<V> descendingMap();
    FloatMap.Entry<V> firstEntry();
    FloatMap.Entry<V> floorEntry(float key);
    float floorKey(float key);
    NavigableFloatMap<V> headMap(float toKey, boolean inclusive);
    FloatMap.Entry<V> higherEntry(float key);
    float higherKey(float key);
    FloatMap.Entry<V> lastEntry();
    FloatMap.Entry<V> lowerEntry(float key);
    float lowerKey(float key);
    NavigableFloatSet navigableKeySet();
    FloatMap.Entry<V> pollFirstEntry();
    FloatMap.Entry<V> pollLastEntry();
    NavigableFloatMap<V> subMap(float fromKey, boolean fromInclusive, float toKey, boolean toInclusive);
    NavigableFloatMap<V> tailMap(float fromKey, boolean inclusive);
}
