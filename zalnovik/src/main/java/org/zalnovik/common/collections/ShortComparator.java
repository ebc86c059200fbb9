/*
 * Orders two short keys; sorted short sets and maps expose one through comparator().
 */
package org.zalnovik.common.collections;

public interface ShortComparator
{
    int compare(short key1, short key2);
}
