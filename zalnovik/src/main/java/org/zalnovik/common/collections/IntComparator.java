/*
 * Declares an ordering of two primitive int values, given as an int result.
 */
package org.zalnovik.common.collections;

public interface IntComparator {
    public int compare(int first, int second);
}
