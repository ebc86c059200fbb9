/*
 * Last-in, first-out stack of ints held in an array that grows on push; size tracks the live
 * slots, so clear and pop only lower it.
 */
package org.zalnovik.common.collections;

import org.zalnovik.common.util.Arrays;

public class IntStack {
    private int[] data = Arrays.EMPTY_INT_ARRAY;
    private int size = 0;

    public void clear() {
        size = 0;
    }

    private void ensureCapacity(final int size) {
        assert size >= 0;
        // Capacity becomes twice the current size plus one, or the requested size if larger:
        // pushing onto 5 elements gives capacity 11.
        int capacity = 2 * this.size + 1;
        if (size > capacity) {
            capacity = size;
        }
        data = java.util.Arrays.copyOf(this.data, capacity);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int peek() {
        // An empty stack is caught only when assertions are enabled.
        assert size > 0;
        return data[size - 1];
    }

    public int pop() {
        assert size > 0;
        return data[--size];
    }

    public void push(final int value) {
        ensureCapacity(size + 1);
        data[size++] = value;
    }
}
