/*
 * Orders two byte values, returning an int comparison result.
 */
package org.zalnovik.common.collections;

public interface ByteComparator {
         
    int compare(byte first, byte second);
}
