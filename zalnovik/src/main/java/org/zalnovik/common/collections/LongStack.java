package org.zalnovik.common.collections;

import org.zalnovik.common.util.Arrays;

/**
 * A stack of {@code long} elements.
 *
 */
public class LongStack {

    private long[] data = Arrays.EMPTY_LONG_ARRAY;
    private int size = 0;

    /**
     * Only size is reset; the array keeps its capacity and old values.
     */
    public void clear() {
        size = 0;
    }

    private void ensureCapacity(int value) {
        assert value >= 0;

        // Grows to 2 * size + 1; for example, size 3 gives 7, and an empty stack gives 1.
        int capacity = 2 * size + 1;
        if (value > capacity) {
            capacity = value;
        }
        data = java.util.Arrays.copyOf(data, capacity);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Returns the item which is currently on the top of the stack.
     *
     * @return the top item
     */
    public long peek() {
        // Only checked by the assertion; with assertions off, an empty stack reads index -1 and
        // throws.
        assert size > 0;
        return data[size - 1];
    }

    /**
     * Removes the item which is currently on the top of the stack.
     *
     * @return the top item
     */
    public long pop() {
        assert size > 0;
        return data[--size];
    }

    public void push(long value) {
        ensureCapacity(size + 1);
        data[size++] = value;
    }

}
