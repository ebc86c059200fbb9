/*
 * Declares a collection of primitive long values with membership tests, bulk add, remove and
 * retain by another long collection, and copying out to arrays.
 */
package org.zalnovik.common.collections;

public interface LongCollection extends LongIterable {
    boolean add(long value);
    boolean addAll(LongCollection coll);
    void clear();
    boolean contains(long value);
    boolean containsAll(LongCollection coll);
    boolean isEmpty();
    boolean remove(long value);
    boolean removeAll(LongCollection coll);
    boolean retainAll(LongCollection coll);
    int size();
    long[] toArray();
    long[] toArray(long[] result);
}
