/*
 * Declares a collection of primitive int values with membership tests, bulk add, remove and retain
 * by another int collection, and copying out to arrays.
 */
package org.zalnovik.common.collections;

public interface IntCollection extends IntIterable {
    boolean add(int value);
    boolean addAll(IntCollection coll);
    void clear();
    boolean contains(int value);
    boolean containsAll(IntCollection coll);
    boolean isEmpty();
    boolean remove(int value);
    boolean removeAll(IntCollection coll);
    boolean retainAll(IntCollection coll);
    int size();
    int[] toArray();
    int[] toArray(int[] result);
}
