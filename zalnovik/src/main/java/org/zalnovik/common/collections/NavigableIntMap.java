package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with int keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending and bounded
 * views. Key lookups return a primitive int, never null.
 */
public interface NavigableIntMap<V> extends SortedIntMap<V> {
    IntMap.Entry<V> ceilingEntry(int key);
    int ceilingKey(int key);
    NavigableIntSet descendingKeySet();
    NavigableIntMap<V> descendingMap();
    IntMap.Entry<V> firstEntry();
    IntMap.Entry<V> floorEntry(int key);
    int floorKey(int key);
    NavigableIntMap<V> headMap(int toKey, boolean inclusive);
    IntMap.Entry<V> higherEntry(int key);
    int higherKey(int key);
    IntMap.Entry<V> lastEntry();
    IntMap.Entry<V> lowerEntry(int key);
    int lowerKey(int key);
    NavigableIntSet navigableKeySet();
    IntMap.Entry<V> pollFirstEntry();
    IntMap.Entry<V> pollLastEntry();
    NavigableIntMap<V> subMap(int fromKey, boolean fromInclusive, int toKey, boolean toInclusive);
    NavigableIntMap<V> tailMap(int fromKey, boolean inclusive);
}
