/*
 * Extends ByteCollection with index-based operations: insertion, get and set, forward and backward
 * search, list iterators, removal of one index or a range, and sub-list views. In ByteSubList,
 * ranges run from fromIndex inclusive to toIndex exclusive.
 */
package org.zalnovik.common.collections;

public interface ByteList extends ByteCollection {
    
    boolean add(int index, byte value);
    
    boolean addAll(int index, ByteCollection coll);
    
    byte get(int index);
    
    int indexOf(byte value);
    
    int indexOf(byte value, int fromIndex);
    
    int lastIndexOf(byte value);
    
    int lastIndexOf(byte value, int fromIndex);
    
    ByteListIterator listIterator();
    
    ByteListIterator listIterator(int index);
    
    void removeAt(int index);
    
    boolean removeRange(int fromIndex, int toIndex);
    
    void set(int index, byte value);
    
    ByteList subList(int fromIndex, int toIndex);
}
