/*
 * Extends ByteIterator with backward movement, index queries, and insertion or replacement at the
 * cursor, as ByteListIter implements.
 */
package org.zalnovik.common.collections;

public interface ByteListIterator extends ByteIterator {
    
    void add(byte value);
    
    boolean hasPrevious();
    
    int nextIndex();
    
    byte previous();
    
    int previousIndex();
    
    void set(byte value);
}
