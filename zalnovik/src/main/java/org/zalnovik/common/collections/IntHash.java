/*
 * Declares a function from a primitive int value to an int hash.
 */
package org.zalnovik.common.collections;

public interface IntHash {
    public int hash(int value);
}
