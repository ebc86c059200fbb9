package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with byte keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending and bounded
 * views. Key lookups return a primitive byte, so a missing key cannot be null.
 */
public interface NavigableByteMap<V> extends SortedByteMap<V> {
    ByteMap.Entry<V> ceilingEntry(byte key);
    byte ceilingKey(byte key);
    NavigableByteSet descendingKeySet();
    NavigableByteMap<V> descendingMap();
    ByteMap.Entry<V> firstEntry();
    ByteMap.Entry<V> floorEntry(byte key);
    byte floorKey(byte key);
    NavigableByteMap<V> headMap(byte toKey, boolean inclusive);
    ByteMap.Entry<V> higherEntry(byte key);
    byte higherKey(byte key);
    ByteMap.Entry<V> lastEntry();
    ByteMap.Entry<V> lowerEntry(byte key);
    byte lowerKey(byte key);
    NavigableByteSet navigableKeySet();
    ByteMap.Entry<V> pollFirstEntry();
    ByteMap.Entry<V> pollLastEntry();
    NavigableByteMap<V> subMap(byte fromKey, boolean fromInclusive, byte toKey, boolean toInclusive);
    NavigableByteMap<V> tailMap(byte fromKey, boolean inclusive);
}
