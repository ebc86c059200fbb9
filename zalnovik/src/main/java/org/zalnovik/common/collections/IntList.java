/*
 * Declares an ordered, indexed int collection that adds positional insert, get, set and removal,
 * range removal, forward and backward searches from a start index, list iterators and sub-list
 * views.
 */
package org.zalnovik.common.collections;

public interface IntList extends IntCollection {
    boolean add(int index, int value);
    boolean addAll(int index, IntCollection coll);
    int get(int index);
    int indexOf(int value);
    int indexOf(int value, int fromIndex);
    int lastIndexOf(int value);
    int lastIndexOf(int value, int fromIndex);
    IntListIterator listIterator();
    IntListIterator listIterator(int index);
    void removeAt(int index);
    boolean removeRange(int fromIndex, int toIndex);
    void set(int index, int value);
    IntList subList(int fromIndex, int toIndex);
}
