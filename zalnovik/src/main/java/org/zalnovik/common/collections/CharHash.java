/*
 * Maps a char value to an int hash supplied by the implementer.
 */
package org.zalnovik.common.collections;

public interface CharHash {

    public int hash(char value);
}
