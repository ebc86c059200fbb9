/*
 * Extends CharCollection with index-based operations on char values: insertion at an index, get
 * and set, forward and backward search from a start index, list iterators, removal of one index or
 * a range, and sub-list views.
 */
package org.zalnovik.common.collections;

public interface CharList extends CharCollection {
    
    boolean add(int index, char value);
    
    boolean addAll(int index, CharCollection coll);
    
    char get(int index);
    
    int indexOf(char value);
    
    int indexOf(char value, int fromIndex);
    
    int lastIndexOf(char value);
    
    int lastIndexOf(char value, int fromIndex);
    
    CharListIterator listIterator();
    
    CharListIterator listIterator(int index);
    
    void removeAt(int index);
    
    boolean removeRange(int fromIndex, int toIndex);
    
    void set(int index, char value);
    
    CharList subList(int fromIndex, int toIndex);
}
