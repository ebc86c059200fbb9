/*
 * Declares nearest-element lookups, descending views and range views with inclusive flags for a
 * sorted set of shorts.
 */
package org.zalnovik.common.collections;

public interface NavigableShortSet extends SortedShortSet
{
    /**
     * The result is a primitive, so there is no null to report a missing element.
     */
    short ceiling(short e);

    ShortIterator descendingIterator();

    NavigableShortSet descendingSet();

    short floor(short e);

    NavigableShortSet headSet(short toElement, boolean inclusive);

    short higher(short e);

    short lower(short e);

    short pollFirst();

    short pollLast();

    NavigableShortSet subSet(short fromElement, boolean fromInclusive, short toElement, boolean toInclusive);

    NavigableShortSet tailSet(short fromElement, boolean inclusive);
}
