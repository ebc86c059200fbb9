/*
 * Declares a map from primitive long keys to object values, with a nested Entry for key/value
 * pairs; its keys are given back as a LongSet.
 */
package org.zalnovik.common.collections;

import java.util.Collection;

public interface LongMap<V> {
    void clear();
    boolean containsKey(long key);
    boolean containsValue(V value);
    V get(long key);
    boolean isEmpty();
    LongSet keySet();
    V put(long key, V value);
    void putAll(LongMap<? extends V> map);
    V remove(long key);
    int size();
    Collection<V> values();
    
    public interface Entry<V> {
        long getKey();
        V getValue();
        V setValue(V value);
    }
}
