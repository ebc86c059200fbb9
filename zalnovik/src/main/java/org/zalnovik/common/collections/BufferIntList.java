/*
 * Presents the first size entries of an IntBuffer as a read-only IntList. Each value is read with
 * the buffer's absolute get, so the buffer's position is neither used nor moved. Searches are
 * linear scans over indices 0 to size - 1, and contains and containsAll are built on indexOf. The
 * add, addAll and clear methods throw UnsupportedOperationException, so the element count stays as
 * passed to the constructor.
 */
package org.zalnovik.common.collections;

import java.nio.IntBuffer;
import java.util.RandomAccess;

public class BufferIntList implements IntList, RandomAccess {

    private IntBuffer buffer;
    /**
     * Number of leading buffer entries seen as list elements; set once in the constructor and
     * checked against the buffer's limit there.
     */
    private int size;

    public BufferIntList(IntBuffer buffer, int size) {
        assert buffer != null;
        // The bound is the limit rather than the capacity because absolute get rejects indices at
        // or past the limit; a buffer with limit 4 accepts sizes 0 to 4.
        assert size >= 0 && size <= buffer.limit() : String.format("size=%d limit=%d", size, buffer.limit());
        this.buffer = buffer;
        this.size = size;
    }

    public boolean add(int value) {
        throw new UnsupportedOperationException();
    }

    public boolean add(int index, int value) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(IntCollection coll) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(int index, IntCollection coll) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public boolean contains(int value) {
        return indexOf(value) >= 0;
    }

    public boolean containsAll(IntCollection coll) {
        assert coll != null;
        // Stops at the first value not found; an empty collection yields true.
        boolean result = true;
        IntIterator it = coll.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                result = false;
                break;
            }
        }
        return result;
    }

    public int get(int index) {
        // Indices are checked against size only by this assertion; the buffer itself bounds them
        // by its limit.
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        return buffer.get(index);
    }

    public int indexOf(int value) {
        // The empty case is handled here because the two-argument form asserts fromIndex < size,
        // which no start index satisfies when size is 0.
        return (size > 0) ? indexOf(value, 0) : -1;
    }

    public int indexOf(int value, int fromIndex) {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);
        int result = -1;
        // Linear scan from fromIndex; for values [4, 9, 4], value 4 and fromIndex 1, the loop
        // returns 2.
        for (int i = fromIndex; i < size; ++i) {
            if (buffer.get(i) == value) {
                result = i;
                break;
            }
        }
        return result;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public IntIterator iterator() {
        return new IntListIter(this);
    }

    public int lastIndexOf(int value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int lastIndexOf(int value, int fromIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public IntListIterator listIterator() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public IntListIterator listIterator(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean remove(int value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAll(IntCollection value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void removeAt(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeRange(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean retainAll(IntCollection value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void set(int index, int value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int size() {
        return size;
    }

    public IntList subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int[] toArray() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int[] toArray(int[] result) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
