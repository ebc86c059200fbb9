/*
 * Declares an ordering of two primitive long values, given as an int result.
 */
package org.zalnovik.common.collections;

public interface LongComparator {
    public int compare(long first, long second);
}
