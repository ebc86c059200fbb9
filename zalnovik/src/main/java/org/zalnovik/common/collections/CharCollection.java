/*
 * Declares a collection of primitive char values with methods shaped like java.util.Collection;
 * toArray(char[]) takes an array to receive the result.
 */
package org.zalnovik.common.collections;

public interface CharCollection extends CharIterable {

    boolean add(char value);

    boolean addAll(CharCollection coll);

    void clear();

    boolean contains(char value);

    boolean containsAll(CharCollection coll);

    boolean isEmpty();

    boolean remove(char value);

    boolean removeAll(CharCollection coll);

    boolean retainAll(CharCollection coll);

    int size();

    char[] toArray();

    char[] toArray(char[] result);
}
