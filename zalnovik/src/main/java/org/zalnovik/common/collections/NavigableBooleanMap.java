package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with boolean keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending views and
 * bounded head, tail and sub-map views. Key lookups return a primitive, so they cannot signal a
 * missing key with null.
 */
public interface NavigableBooleanMap<V> extends SortedBooleanMap<V> {
    BooleanMap.Entry<V> ceilingEntry(boolean key);
    boolean ceilingKey(boolean key);
    NavigableBooleanSet descendingKeySet();
    NavigableBooleanMap<V> descendingMap();
    BooleanMap.Entry<V> firstEntry();
    BooleanMap.Entry<V> floorEntry(boolean key);
    boolean floorKey(boolean key);
    NavigableBooleanMap<V> headMap(boolean toKey, boolean inclusive);
    BooleanMap.Entry<V> higherEntry(boolean key);
    boolean higherKey(boolean key);
    BooleanMap.Entry<V> lastEntry();
    BooleanMap.Entry<V> lowerEntry(boolean key);
    boolean lowerKey(boolean key);
    NavigableBooleanSet navigableKeySet();
    BooleanMap.Entry<V> pollFirstEntry();
    BooleanMap.Entry<V> pollLastEntry();
    NavigableBooleanMap<V> subMap(boolean fromKey, boolean fromInclusive, boolean toKey, boolean toInclusive);
    NavigableBooleanMap<V> tailMap(boolean fromKey, boolean inclusive);
}
