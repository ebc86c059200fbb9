/*
 * Declares a map from primitive float keys to object values, exposing a float key set, a value
 * collection and a nested entry type pairing a float key with a value.
 */
package org.zalnovik.common.collections;

import java.util.Collection;

public interface FloatMap<V> {
    void clear();
    boolean containsKey(float key);
    boolean containsValue(V value);
    V get(float key);
    boolean isEmpty();
    FloatSet keySet();
    V put(float key, V value);
    void putAll(FloatMap<? extends V> m);
    V remove(float key);
    int size();
    Collection<V> values();

    public interface Entry<V> {
        float getKey();
        V getValue();
        V setValue(V value);
    }
}
