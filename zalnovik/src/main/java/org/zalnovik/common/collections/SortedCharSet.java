/*
 * Declares a CharSet ordered by a CharComparator, with first, last and head, tail and sub sets.
 */
package org.zalnovik.common.collections;

public interface SortedCharSet extends CharSet
{
    CharComparator comparator();

    char first();

    SortedCharSet headSet(char toValue);

    char last();

    SortedCharSet subSet(char fromValue, char toValue);

    SortedCharSet tailSet(char fromValue);
}
