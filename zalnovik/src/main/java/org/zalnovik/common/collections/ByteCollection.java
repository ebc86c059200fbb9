/*
 * Declares a collection of primitive byte values with methods shaped like java.util.Collection;
 * toArray(byte[]) takes an array to receive the result.
 */
package org.zalnovik.common.collections;

public interface ByteCollection extends ByteIterable {

    boolean add(byte value);

    boolean addAll(ByteCollection coll);

    void clear();

    boolean contains(byte value);

    boolean containsAll(ByteCollection coll);

    boolean isEmpty();

    boolean remove(byte value);

    boolean removeAll(ByteCollection coll);

    boolean retainAll(ByteCollection coll);

    int size();

    byte[] toArray();

    byte[] toArray(byte[] result);
}
