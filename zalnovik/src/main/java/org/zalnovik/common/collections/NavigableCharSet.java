package org.zalnovik.common.collections;

/**
 * Declares navigation over a sorted set of char elements, with the method set of
 * java.util.NavigableSet; its queries return primitives, never null.
 */
public interface NavigableCharSet extends SortedCharSet {
    char ceiling(char element);
    CharIterator descendingIterator();
    NavigableCharSet descendingSet();
    char floor(char element);
    NavigableCharSet headSet(char toElement, boolean inclusive);
    char higher(char element);
    char lower(char element);
    char pollFirst();
    char pollLast();
    NavigableCharSet subSet(char fromElement, boolean fromInclusive, char toElement, boolean toInclusive);
    NavigableCharSet tailSet(char fromElement, boolean inclusive);
}
