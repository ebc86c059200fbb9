/*
 * Maps a byte value to an int hash supplied by the implementer.
 */
package org.zalnovik.common.collections;

public interface ByteHash {

    public int hash(byte value);
}
