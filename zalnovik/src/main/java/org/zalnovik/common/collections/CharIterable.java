/*
 * Supplies a CharIterator, which CharCollection builds on.
 */
package org.zalnovik.common.collections;

public interface CharIterable {
    CharIterator iterator();
}
