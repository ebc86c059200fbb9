package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted map with char keys, with the method set of
 * java.util.NavigableMap: nearest-key lookups, first/last and poll entries, descending and bounded
 * views. Key lookups return a primitive char, so a missing key cannot be null.
 */
public interface NavigableCharMap<V> extends SortedCharMap<V> {
    CharMap.Entry<V> ceilingEntry(char key);
    char ceilingKey(char key);
    NavigableCharSet descendingKeySet();
    NavigableCharMap<V> descendingMap();
    CharMap.Entry<V> firstEntry();
    CharMap.Entry<V> floorEntry(char key);
    char floorKey(char key);
    NavigableCharMap<V> headMap(char toKey, boolean inclusive);
    CharMap.Entry<V> higherEntry(char key);
    char higherKey(char key);
    CharMap.Entry<V> lastEntry();
    CharMap.Entry<V> lowerEntry(char key);
    char lowerKey(char key);
    NavigableCharSet navigableKeySet();
    CharMap.Entry<V> pollFirstEntry();
    CharMap.Entry<V> pollLastEntry();
    NavigableCharMap<V> subMap(char fromKey, boolean fromInclusive, char toKey, boolean toInclusive);
    NavigableCharMap<V> tailMap(char fromKey, boolean inclusive);
}
