/*
 * Adds index-based access to ShortCollection: positional insert, get, set and removal, searches
 * that can start at an index, list iterators and sub-lists. ShortSubList implements it as a view
 * over another list.
 */
package org.zalnovik.common.collections;

public interface ShortList extends ShortCollection
{
    boolean add(int index, short value);

    boolean addAll(int index, ShortCollection coll);

    short get(int index);

    int indexOf(short value);

    int indexOf(short value, int index);

    int lastIndexOf(short value);

    int lastIndexOf(short value, int index);

    ShortListIterator listIterator();

    ShortListIterator listIterator(int index);

    void removeAt(int index);

    boolean removeRange(int fromIndex, int toIndex);

    void set(int index, short value);

    ShortList subList(int fromIndex, int toIndex);
}
