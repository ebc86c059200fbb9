package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with long keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending and bounded
 * views. Key lookups return a primitive long, so a missing key cannot be null.
 */
public interface NavigableLongMap<V> extends SortedLongMap<V> {
    LongMap.Entry<V> ceilingEntry(long key);
    long ceilingKey(long key);
    NavigableLongSet descendingKeySet();
    NavigableLongMap<V> descendingMap();
    LongMap.Entry<V> firstEntry();
    LongMap.Entry<V> floorEntry(long key);
    long floorKey(long key);
    NavigableLongMap<V> headMap(long toKey, boolean inclusive);
    LongMap.Entry<V> higherEntry(long key);
    long higherKey(long key);
    LongMap.Entry<V> lastEntry();
    LongMap.Entry<V> lowerEntry(long key);
    long lowerKey(long key);
    NavigableLongSet navigableKeySet();
    LongMap.Entry<V> pollFirstEntry();
    LongMap.Entry<V> pollLastEntry();
    NavigableLongMap<V> subMap(long fromKey, boolean fromInclusive, long toKey, boolean toInclusive);
    NavigableLongMap<V> tailMap(long fromKey, boolean inclusive);
}
