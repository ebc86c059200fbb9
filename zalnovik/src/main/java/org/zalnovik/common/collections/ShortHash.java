/*
 * Declares a function from a short value to an int hash.
 */
package org.zalnovik.common.collections;

public interface ShortHash
{
    int hash(short value);
}
