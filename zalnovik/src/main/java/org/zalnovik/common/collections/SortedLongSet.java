/*
 * Declares a LongSet ordered by a LongComparator, with first, last and head, tail and sub sets.
 */
package org.zalnovik.common.collections;

public interface SortedLongSet extends LongSet
{
    LongComparator comparator();

    long first();

    SortedLongSet headSet(long toValue);

    long last();

    SortedLongSet subSet(long fromValue, long toValue);

    SortedLongSet tailSet(long fromValue);
}
