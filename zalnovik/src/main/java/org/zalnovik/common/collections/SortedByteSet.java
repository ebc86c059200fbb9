/*
 * Declares a ByteSet ordered by a ByteComparator, with first, last and head, tail and sub sets.
 */
package org.zalnovik.common.collections;

public interface SortedByteSet extends ByteSet
{
    ByteComparator comparator();

    byte first();

    SortedByteSet headSet(byte toValue);

    byte last();

    SortedByteSet subSet(byte fromValue, byte toValue);

    SortedByteSet tailSet(byte fromValue);
}
