/*
 * Declares a map from primitive int keys to object values, exposing an int key set, a value
 * collection and a nested entry type pairing an int key with a value.
 */
package org.zalnovik.common.collections;

import java.util.Collection;

public interface IntMap<V> {
    void clear();
    boolean containsKey(int key);
    boolean containsValue(V value);
    V get(int key);
    boolean isEmpty();
    IntSet keySet();
    V put(int key, V value);
    void putAll(IntMap<? extends V> m);
    V remove(int key);
    int size();
    Collection<V> values();

    public interface Entry<V> {
        int getKey();
        V getValue();
        V setValue(V value);
    }
}
