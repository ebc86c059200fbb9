/*
 * Declares a ShortSet ordered by a ShortComparator, with first, last and range sets;
 * NavigableShortSet extends it.
 */
package org.zalnovik.common.collections;

public interface SortedShortSet extends ShortSet
{
    ShortComparator comparator();

    short first();

    SortedShortSet headSet(short toValue);

    short last();

    SortedShortSet subSet(short fromValue, short toValue);

    SortedShortSet tailSet(short fromValue);
}
