/*
 * Declares a source that supplies an iterator over primitive int values.
 */
package org.zalnovik.common.collections;

public interface IntIterable {
    IntIterator iterator();
}
