/*
 * Declares a map from primitive short keys to object values. Entry pairs a key with its value,
 * keys come back as a ShortSet and values as a java.util Collection.
 */
package org.zalnovik.common.collections;

import java.util.Collection;

public interface ShortMap<V>
{
    interface Entry<V>
    {
        short getKey();

        V getValue();

        V setValue(V value);
    }

    void clear();

    boolean containsKey(short value);

    boolean containsValue(V value);

    V get(short key);

    boolean isEmpty();

    ShortSet keySet();
    
    V put(short key, V value);

    void putAll(ShortMap<? extends V> map);

    V remove(short key);

    int size();

    Collection<V> values();
}
