/*
 * Declares a collection of primitive short values. Bulk operations take another ShortCollection,
 * and toArray can fill an array the caller passes in.
 */
package org.zalnovik.common.collections;

public interface ShortCollection extends ShortIterable
{
    boolean add(short value);

    boolean addAll(ShortCollection coll);

    void clear();

    boolean contains(short value);

    boolean containsAll(ShortCollection coll);

    boolean isEmpty();

    boolean remove(short value);

    boolean removeAll(ShortCollection coll);

    boolean retainAll(ShortCollection coll);

    int size();

    short[] toArray();

    short[] toArray(short[] value);
}
