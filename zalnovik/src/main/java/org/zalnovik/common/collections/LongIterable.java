/*
 * Declares a source that supplies an iterator over primitive long values.
 */
package org.zalnovik.common.collections;

public interface LongIterable {
    LongIterator iterator();
}
