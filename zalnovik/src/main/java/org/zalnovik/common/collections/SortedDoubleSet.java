/*
 * Declares a DoubleSet ordered by a DoubleComparator, with first and last values and head, tail
 * and sub sets.
 */
package org.zalnovik.common.collections;

public interface SortedDoubleSet extends DoubleSet
{
    DoubleComparator comparator();

    double first();

    SortedDoubleSet headSet(double toValue);

    double last();

    SortedDoubleSet subSet(double fromValue, double toValue);

    SortedDoubleSet tailSet(double fromValue);
}
