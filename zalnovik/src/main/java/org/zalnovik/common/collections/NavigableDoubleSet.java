package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of double elements, with the method set of
 * java.util.NavigableSet, including bounded views with inclusive flags; its queries return
 * primitives, never null.
 */
public interface NavigableDoubleSet extends SortedDoubleSet {
    double ceiling(double element);
    DoubleIterator descendingIterator();
    NavigableDoubleSet descendingSet();
    double floor(double element);
    NavigableDoubleSet headSet(double toElement, boolean inclusive);
    double higher(double element);
    double lower(double element);
    double pollFirst();
    double pollLast();
    NavigableDoubleSet subSet(double fromElement, boolean fromInclusive, double toElement, boolean toInclusive);
    NavigableDoubleSet tailSet(double fromElement, boolean inclusive);
}
