package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of boolean elements, with the method set of
 * java.util.NavigableSet. Queries and polls return a primitive, so absence cannot be signalled by
 * null.
 */
public interface NavigableBooleanSet extends SortedBooleanSet {
    boolean ceiling(boolean element);
    BooleanIterator descendingIterator();
    NavigableBooleanSet descendingSet();
    boolean floor(boolean element);
    NavigableBooleanSet headSet(boolean toElement, boolean inclusive);
    boolean higher(boolean element);
    boolean lower(boolean element);
    boolean pollFirst();
    boolean pollLast();
    NavigableBooleanSet subSet(boolean fromElement, boolean fromInclusive, boolean toElement, boolean toInclusive);
    NavigableBooleanSet tailSet(boolean fromElement, boolean inclusive);
}
