package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of long elements, with the method set of
 * java.util.NavigableSet; its queries return primitives, never null.
 */
public interface NavigableLongSet extends SortedLongSet {
    long ceiling(long element);
    LongIterator descendingIterator();
    NavigableLongSet descendingSet();
    long floor(long element);
    NavigableLongSet headSet(long toElement, boolean inclusive);
    long higher(long element);
    long lower(long element);
    long pollFirst();
    long pollLast();
    NavigableLongSet subSet(long fromElement, boolean fromInclusive, long toElement, boolean toInclusive);
    NavigableLongSet tailSet(long fromElement, boolean inclusive);
}
