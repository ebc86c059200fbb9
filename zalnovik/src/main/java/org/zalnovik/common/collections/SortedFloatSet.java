/*
 * Declares a FloatSet ordered by a FloatComparator, with first, last and head, tail and sub sets.
 */
package org.zalnovik.common.collections;

public interface SortedFloatSet extends FloatSet
{
    FloatComparator comparator();

    float first();

    SortedFloatSet headSet(float toValue);

    float last();

    SortedFloatSet subSet(float fromValue, float toValue);

    SortedFloatSet tailSet(float fromValue);
}
