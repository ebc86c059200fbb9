/*
 * Extends ShortIterator with backward movement, index queries, and insert and replace at the
 * cursor.
 */
package org.zalnovik.common.collections;

public interface ShortListIterator extends ShortIterator
{
    void add(short value);

    boolean hasPrevious();

    int nextIndex();

    short previous();

    int previousIndex();

    void set(short value);
}
