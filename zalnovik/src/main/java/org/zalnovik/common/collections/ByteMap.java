/*
 * Declares a map from primitive byte keys to values of type V, with key-set and value views and a
 * nested Entry that pairs a byte key with its value.
 */
package org.zalnovik.common.collections;

import java.util.Collection;

public interface ByteMap<V> {

    void clear();
    
    boolean containsKey(byte key);
    
    boolean containsValue(V value);
    
    V get(byte key);
    
    boolean isEmpty();
    
    ByteSet keySet();
    
    V put(byte key, V value);
    
    void putAll(ByteMap<? extends V> map);
    
    V remove(byte key);
    
    int size();
    
    Collection<V> values();
    
    static interface Entry<V> {
    
        byte getKey();
        
        V getValue();
        
        V setValue(V value);
    }
}
