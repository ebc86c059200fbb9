package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of byte elements, with the method set of
 * java.util.NavigableSet; its queries return primitives, never null.
 */
public interface NavigableByteSet extends SortedByteSet {
    byte ceiling(byte element);
    ByteIterator descendingIterator();
    NavigableByteSet descendingSet();
    byte floor(byte element);
    NavigableByteSet headSet(byte toElement, boolean inclusive);
    byte higher(byte element);
    byte lower(byte element);
    byte pollFirst();
    byte pollLast();
    NavigableByteSet subSet(byte fromElement, boolean fromInclusive, byte toElement, boolean toInclusive);
    NavigableByteSet tailSet(byte fromElement, boolean inclusive);
}
