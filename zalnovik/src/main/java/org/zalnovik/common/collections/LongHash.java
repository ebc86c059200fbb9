/*
 * Declares a function mapping a primitive long value to an int hash.
 */
package org.zalnovik.common.collections;

public interface LongHash {
    public int hash(long value);
}
