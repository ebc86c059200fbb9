/*
 * Declares an ordered, indexed long collection that adds positional insert, get, set and removal,
 * range removal, forward and backward searches from a start index, list iterators and sub-list
 * views; indexes stay int.
 */
package org.zalnovik.common.collections;

public interface LongList extends LongCollection {
    boolean add(int index, long value);
    boolean addAll(int index, LongCollection coll);
    long get(int index);
    int indexOf(long value);
    int indexOf(long value, int fromIndex);
    int lastIndexOf(long value);
    int lastIndexOf(long value, int fromIndex);
    LongListIterator listIterator();
    LongListIterator listIterator(int index);
    void removeAt(int index);
    boolean removeRange(int fromIndex, int toIndex);
    void set(int index, long value);
    LongList subList(int fromIndex, int toIndex);
}
