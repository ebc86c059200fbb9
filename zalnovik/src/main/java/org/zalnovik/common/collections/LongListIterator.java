package org.zalnovik.common.collections;

/**
 * Mutable iterator for lists of {@code long} elements.
 *
 * @see LongList#iterator()
 * @see LongList#listIterator()
 * @see LongList#listIterator(int)
 */
public interface LongListIterator extends LongIterator {

    /**
     * Inserts before the cursor, so the next call to next is unaffected and nextIndex grows by
     * one.
     */
    void add(long value);
    boolean hasPrevious();
    int nextIndex();
    long previous();
    int previousIndex();
    void set(long value);
}
