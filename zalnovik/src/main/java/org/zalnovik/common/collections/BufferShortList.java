/*
 * Presents the first size entries of a ShortBuffer as a read-only ShortList, reading values with
 * absolute gets so the buffer's position is left alone. Forward and backward searches are linear
 * scans, and contains and containsAll are built on indexOf. Iterators, sub-lists, toArray and
 * toString are handed to ShortListIter, ShortSubList and the package's Collections helpers, each
 * of which receives this list. Mutating methods throw UnsupportedOperationException.
 */
package org.zalnovik.common.collections;

import java.nio.ShortBuffer;
import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

public class BufferShortList implements ShortList, RandomAccess {

    private ShortBuffer buffer;
    /**
     * Count of leading buffer entries seen as elements; set once and asserted to be at most the
     * buffer's limit.
     */
    private int size;

    public BufferShortList(ShortBuffer buffer, int size) {
        assert buffer != null;
        // The limit bounds size because absolute get rejects indices at or past it.
        assert size >= 0 && size <= buffer.limit() : String.format("size=%d limit=%d", size, buffer.limit());
        this.buffer = buffer;
        this.size = size;
    }

    public boolean add(short value) {
        throw new UnsupportedOperationException();
    }

    public boolean add(int index, short value) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(ShortCollection coll) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(int index, ShortCollection coll) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public boolean contains(short value) {
        return indexOf(value) >= 0;
    }

    public boolean containsAll(ShortCollection coll) {
        assert coll != null;
        // Ends at the first missing value; an empty collection gives true.
        boolean result = true;
        ShortIterator it = coll.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                result = false;
                break;
            }
        }
        return result;
    }

    public short get(int index) {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        return buffer.get(index);
    }

    public int indexOf(short value) {
        // Guards size 0 because the two-argument form asserts fromIndex < size.
        return (size > 0) ? indexOf(value, 0) : -1;
    }

    public int indexOf(short value, int fromIndex) {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);
        int result = -1;
        for (int i = fromIndex; i < size; ++i) {
            if (buffer.get(i) == value) {
                result = i;
                break;
            }
        }
        return result;
    }

    public int lastIndexOf(short value) {
        // Starts at the last element, size - 1. For values [5, 7, 5] and value 5 the result is 2;
        // with size 0 it is -1 without calling the two-argument form, whose assertion would fail.
        return (size > 0) ? lastIndexOf(value, size - 1) : -1;
    }

    public int lastIndexOf(short value, int fromIndex) {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);
        int result = -1;
        if (size > 0) {
            // Scans downward to index 0 inclusive, so the result is the highest matching index not
            // above fromIndex.
            for (int i = fromIndex; i >= 0; --i) {
                if (buffer.get(i) == value) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public ShortIterator iterator() {
        return new ShortListIter(this);
    }

    public ShortListIterator listIterator() {
        // Places the cursor before the first element.
        return listIterator(0);
    }

    public ShortListIterator listIterator(int index) {
        return new ShortListIter(this, index);
    }

    public void removeAt(int index) {
        throw new UnsupportedOperationException();
    }

    public boolean removeRange(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean remove(short value) {
        throw new UnsupportedOperationException();
    }

    public boolean removeAll(ShortCollection coll) {
        throw new UnsupportedOperationException();
    }

    public boolean retainAll(ShortCollection coll) {
        throw new UnsupportedOperationException();
    }
    
    public void set(int index, short value) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        return size;
    }

    public ShortList subList(int fromIndex, int toIndex) {
        // Converts the half-open range to an offset and a length; fromIndex 2 and toIndex 5 give a
        // sub-list that starts at element 2 and holds 3 elements.
        return new ShortSubList(this, fromIndex, toIndex - fromIndex);
    }

    public short[] toArray() {
        // Passes the shared empty array, so Collections.toArray chooses the array that is
        // returned.
        return toArray(Arrays.EMPTY_SHORT_ARRAY);
    }

    public short[] toArray(short[] result) {
        assert result != null;
        return Collections.toArray(this, result);
    }

    @Override
    public String toString() {
        return Collections.toString(this);
    }
}
