/*
 * Iterates primitive byte values, following java.util.Iterator's hasNext, next and remove.
 */
package org.zalnovik.common.collections;

public interface ByteIterator {
    
    boolean hasNext();

    byte next();

    void remove();
}
