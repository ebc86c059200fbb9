/*
 * Orders two char values, returning an int comparison result.
 */
package org.zalnovik.common.collections;

public interface CharComparator {
         
    int compare(char first, char second);
}
