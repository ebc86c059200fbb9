/*
 * Declares nearest-key lookups over a sorted short-keyed map, each in a key form and an entry
 * form, plus first and last entries, descending views, and head, tail and sub maps with explicit
 * inclusive flags.
 */
package org.zalnovik.common.collections;

public interface NavigableShortMap<V> extends SortedShortMap<V>
{
    ShortMap.Entry<V> ceilingEntry(short key);

    /**
     * The result is a primitive short, so unlike ceilingEntry it has no null to report a missing
     * key.
     */
    short ceilingKey(short key);

    NavigableShortSet descendingKeySet();

    NavigableShortMap<V> descendingMap();

    ShortMap.Entry<V> firstEntry();

    ShortMap.Entry<V> floorEntry(short key);

    short floorKey(short key);

    NavigableShortMap<V> headMap(short toKey, boolean inclusive);

    ShortMap.Entry<V> higherEntry(short key);

    short higherKey(short key);

    ShortMap.Entry<V> lastEntry();

    ShortMap.Entry<V> lowerEntry(short key);

    short lowerKey(short key);

    NavigableShortSet navigableKeySet();

    ShortMap.Entry<V> pollFirstEntry();

    ShortMap.Entry<V> pollLastEntry();

    NavigableShortMap<V> subMap(short fromKey, boolean fromInclusive, short toKey, boolean toInclusive);

    NavigableShortMap<V> tailMap(short fromKey, boolean inclusive);
}
