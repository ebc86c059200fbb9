/*
 * Declares forward iteration over primitive longs, plus a remove operation.
 */
package org.zalnovik.common.collections;

public interface LongIterator {
    boolean hasNext();
    long next();
    void remove();
}
