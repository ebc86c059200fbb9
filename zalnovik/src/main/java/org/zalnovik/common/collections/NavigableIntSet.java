package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of int elements, with the method set of
 * java.util.NavigableSet; its queries return primitives, never null.
 */
public interface NavigableIntSet extends SortedIntSet {
    int ceiling(int element);
    IntIterator descendingIterator();
    NavigableIntSet descendingSet();
    int floor(int element);
    NavigableIntSet headSet(int toElement, boolean inclusive);
    int higher(int element);
    int lower(int element);
    int pollFirst();
    int pollLast();
    NavigableIntSet subSet(int fromElement, boolean fromInclusive, int toElement, boolean toInclusive);
    NavigableIntSet tailSet(int fromElement, boolean inclusive);
}
