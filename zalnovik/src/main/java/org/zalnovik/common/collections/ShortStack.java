/*
 * Holds a stack of short values in an array, with size counting the live slots. push grows the
 * array before writing, pop and peek read the slot below size, and clear only resets size.
 */
package org.zalnovik.common.collections;

import org.zalnovik.common.util.Arrays;

public class ShortStack
{
    /**
     * Starts with no storage, so the first push allocates.
     */
    private short[] data = Arrays.EMPTY_SHORT_ARRAY;
    private int size = 0;

    public void clear()
    {
        // Old values stay in the array until later pushes overwrite them.
        size = 0;
    }

    private void ensureCapacity(int value)
    {
        assert value >= 0;
        // The new length is 2 * size + 1, or the requested value if that is larger. Example: a
        // push at size 4 requests 5 and gets an array of length 9.
        int capacity = 2 * size + 1;
        if (value > capacity)
            capacity = value;
        data = java.util.Arrays.copyOf(data, capacity);
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    public short peek()
    {
        assert size > 0;
        return data[size - 1];
    }

    public short pop()
    {
        assert size > 0;
        return data[--size];
    }

    public void push(short value)
    {
        ensureCapacity(size + 1);
        data[size++] = value;
    }
}
