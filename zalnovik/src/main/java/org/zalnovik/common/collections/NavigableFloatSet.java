package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of float elements, with the method set of
 * java.util.NavigableSet, with bounded views; its queries return primitives, never null.
 */
public interface NavigableFloatSet extends SortedFloatSet {
    float ceiling(float element);
    FloatIterator descendingIterator();
    NavigableFloatSet descendingSet();
    float floor(float element);
    NavigableFloatSet headSet(float toElement, boolean inclusive);
    float higher(float element);
    float lower(float element);
    float pollFirst();
    float pollLast();
    NavigableFloatSet subSet(float fromElement, boolean fromInclusive, float toElement, boolean toInclusive);
    NavigableFloatSet tailSet(float fromElement, boolean inclusive);
}
