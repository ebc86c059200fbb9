/*
 * Declares forward iteration over primitive ints, plus a remove operation.
 */
package org.zalnovik.common.collections;

public interface IntIterator {
    boolean hasNext();
    int next();
    void remove();
}
