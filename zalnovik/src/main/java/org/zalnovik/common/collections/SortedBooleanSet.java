/*
 * Declares a BooleanSet ordered by a BooleanComparator, with first and last values and head, tail
 * and sub sets.
 */
package org.zalnovik.common.collections;

public interface SortedBooleanSet extends BooleanSet
{
    BooleanComparator comparator();

    boolean first();

    SortedBooleanSet headSet(boolean toValue);

    boolean last();

    SortedBooleanSet subSet(boolean fromValue, boolean toValue);

    SortedBooleanSet tailSet(boolean fromValue);
}
