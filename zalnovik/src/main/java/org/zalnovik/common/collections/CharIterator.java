/*
 * Iterates primitive char values, following java.util.Iterator's hasNext, next and remove.
 */
package org.zalnovik.common.collections;

public interface CharIterator {
    
    boolean hasNext();

    char next();

    void remove();
}
