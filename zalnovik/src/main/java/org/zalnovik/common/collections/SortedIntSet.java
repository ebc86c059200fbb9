/*
 * Declares an IntSet ordered by an IntComparator, with first, last and range sets.
 */
package org.zalnovik.common.collections;

public interface SortedIntSet extends IntSet
{
    IntComparator comparator();

    int first();

    SortedIntSet headSet(int toValue);

    int last();

    SortedIntSet subSet(int fromValue, int toValue);

    SortedIntSet tailSet(int fromValue);
}
