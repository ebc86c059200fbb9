/*
 * Presents a window of size elements starting at offset in a backing LongList. It adds offset to
 * every index and passes reads and writes to that list, so changes through the window change the
 * backing list. size is adjusted here on each add or remove, so the window stays aligned only
 * while the backing list changes through this object. Sub-lists of a window wrap the window
 * itself, so offsets add up through each layer.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

/**
 * Represents a subsequence of a list of {@code long} elements.
 *
 * @see LongList#subList(int, int)
 */
class LongSubList implements LongList, RandomAccess {

    private LongList list;
    private int offset;
    private int size;

    LongSubList(LongList list, int offset, int length) {
        assert list != null;
        assert offset >= 0 && length >= 0 && offset + length <= list.size() :
                String.format("offset=%d length=%d size=%d", offset, length, list.size());
        this.list = list;
        this.offset = offset;
        this.size = length;
    }

    public boolean add(long value) {
        // Appending to the window inserts at backing index offset + size, which may lie in the
        // middle of the backing list.
        return add(size, value);
    }

    public boolean add(int index, long value) {
        assert index >= 0 && index <= size :
                String.format("index=%d size=%d", index, size);
        boolean result = list.add(offset + index, value);
        // size grows only when the backing list reports the insertion.
        if (result) {
            ++size;
        }
        return result;
    }

    public boolean addAll(LongCollection coll) {
        assert coll != null;
        return addAll(size, coll);
    }

    public boolean addAll(int index, LongCollection coll) {
        assert index >= 0 && index <= size :
                String.format("index=%d size=%d", index, size);
        assert coll != null;

        boolean result = false;
        LongIterator it = coll.iterator();
        while (it.hasNext()) {
            // index advances only after a successful add, so elements keep the collection's
            // iteration order; inserting {7, 8} at 2 puts 7 at 2 and 8 at 3.
            if (add(index, it.next())) {
                ++index;
                result = true;
            }
        }
        return result;
    }

    public void clear() {
        if (size > 0) {
            // The whole window goes in one range call on the backing list.
            list.removeRange(offset, offset + size);
            size = 0;
        }
    }

    public boolean contains(long value) {
        return indexOf(value) >= 0;
    }

    public boolean containsAll(LongCollection coll) {
        assert coll != null;

        boolean result = true;
        LongIterator it = coll.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                result = false;
                break;
            }
        }
        return result;
    }

    public long get(int index) {
        assert index >= 0 && index < size :
                String.format("index=%d size=%d", index, size);
        return list.get(offset + index);
    }

    public int indexOf(long value) {
        // indexOf(value, 0) asserts fromIndex < size, so an empty window answers -1 before calling
        // it.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    public int indexOf(long value, int fromIndex) {
        assert fromIndex >= 0 && fromIndex < size :
                String.format("fromIndex=%d size=%d", fromIndex, size);
        final int i = list.indexOf(value, offset + fromIndex);
        // The backing search can run past the window, so a hit outside [offset, offset + size)
        // counts as not found; with offset 2 and size 3, a hit at 6 gives -1 and a hit at 3 gives
        // 1.
        return i >= offset && i < offset + size ? i - offset : -1;
    }

    public LongIterator iterator() {
        // The iterator works through this window, so its indexes are window-relative.
        return new LongListIter(this);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int lastIndexOf(long value) {
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    public int lastIndexOf(long value, int fromIndex) {
        // A backward search in the backing list can land before offset; such hits are rejected the
        // same way.
        final int i = list.lastIndexOf(value, offset + fromIndex);
        return i >= offset && i < offset + size ? i - offset : -1;
    }

    public LongListIterator listIterator() {
        return listIterator(0);
    }

    public LongListIterator listIterator(int index) {
        return new LongListIter(this, index);
    }

    public boolean remove(long value) {
        boolean result = false;
        // Only the first occurrence is removed.
        int i = indexOf(value);
        if (i >= 0) {
            removeAt(i);
            result = true;
        }
        return result;
    }

    public boolean removeAll(LongCollection coll) {
        assert coll != null;

        boolean result = false;
        // An empty collection removes nothing, so the scan is skipped.
        if (!coll.isEmpty()) {
            // Kept elements are copied to the front of the window (j writes, i reads), then the
            // leftover tail is removed in one range call; window [1,2,1,3] removing {1} writes 2,3
            // to slots 0,1 and drops slots 2 and 3.
            int j = 0;
            for (int i = 0; i < size; ++i) {
                if (!coll.contains(list.get(offset + i))) {
                    list.set(offset + j++, list.get(offset + i));
                }
            }
            if (j < size) {
                list.removeRange(offset + j, offset + size);
                result = true;
            }
            // The window shrinks to the kept count, matching what was removed from the backing
            // list.
            size = j;
        }
        return result;
    }

    public boolean retainAll(LongCollection coll) {
        assert coll != null;

        boolean result = false;
        // Same compaction as removeAll with the test reversed; an empty collection clears the
        // window.
        int j = 0;
        for (int i = 0; i < size; ++i) {
            if (coll.contains(list.get(offset + i))) {
                list.set(offset + j++, list.get(offset + i));
            }
        }
        if (j < size) {
            list.removeRange(offset + j, offset + size);
            result = true;
        }
        size = j;
        return result;
    }

    public void removeAt(int index) {
        assert index >= 0 && index < size :
                String.format("index=%d size=%d", index, size);
        list.removeAt(offset + index);
        --size;
    }

    public boolean removeRange(int fromIndex, int toIndex) {
        assert fromIndex >= 0
                && toIndex >= fromIndex
                && toIndex <= size :
                String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);
        boolean result = list.removeRange(offset + fromIndex, offset + toIndex);
        if (result) {
            size -= toIndex - fromIndex;
        }
        return result;
    }

    public void set(int index, long value) {
        assert index >= 0 && index < size :
                String.format("index=%d size=%d", index, size);
        list.set(offset + index, value);
    }

    public int size() {
        return size;
    }

    public LongList subList(int fromIndex, int toIndex) {
        assert fromIndex >= 0
                && toIndex >= fromIndex
                && toIndex <= size :
                String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);
        // The full range returns this window itself instead of adding a layer.
        return fromIndex == 0 && toIndex == size ?
                this :
                new LongSubList(this, fromIndex, toIndex - fromIndex);
    }

    public long[] toArray() {
        // Passing the shared empty array yields a new array of exactly size, or that same empty
        // array when the window is empty.
        return toArray(Arrays.EMPTY_LONG_ARRAY);
    }

    public long[] toArray(long[] result) {
        assert result != null;

        // A too-small array is replaced by one of exactly size; a larger one is filled from index
        // 0 and its later slots are left as they were.
        if (result.length < size) {
            result = new long[size];
        }
        for (int i = 0; i < size; ++i) {
            result[i] = list.get(offset + i);
        }
        return result;
    }

    @Override
    public String toString() {
        return Collections.toString(this);
    }

}
