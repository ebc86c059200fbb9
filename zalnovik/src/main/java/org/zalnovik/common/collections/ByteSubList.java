/*
 * Presents a window, given by offset and length, over a parent ByteList. It shifts every index by
 * offset and forwards reads, writes and removals to the parent. It keeps its own size and updates
 * it after each change made through it, so changes made to the parent directly do not alter that
 * count. Searches call the parent's indexOf and lastIndexOf, then discard hits outside the window.
 * removeAll and retainAll move kept values to the front of the window and drop the tail with one
 * removeRange.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

class ByteSubList implements ByteList, RandomAccess {

    private ByteList list;
    private int offset;
    /**
     * Number of parent elements in the window starting at offset; add, addAll, removeAt,
     * removeRange, removeAll, retainAll and clear keep it in step.
     */
    private int size;

    ByteSubList(ByteList list, int offset, int length) {
        assert list != null;
        assert offset >= 0 && length >= 0 && (offset + length) <= list.size() : String.format("offset=%d length=%d size=%d", offset, length, list.size());
        this.list = list;
        this.offset = offset;
        this.size = length;
    }
    
    public boolean add(byte value) {
        return add(size, value);
    }
    
    public boolean add(int index, byte value) {
        assert index >= 0 && index <= size : String.format("index=%d size=%d", index, size);
        boolean result = list.add(offset + index, value);
        // Size grows only when the parent's add returns true.
        if (result) {
            ++size;
        }
        return result;
    }
 
    public boolean addAll(ByteCollection coll) {
        assert coll != null;
        return addAll(size, coll);
    }
    
    public boolean addAll(int index, ByteCollection coll) {
        assert index >= 0 && index <= size : String.format("index=%d size=%d", index, size);
        assert coll != null;
        boolean result = false;
        ByteIterator it = coll.iterator();
        while (it.hasNext()) {
            // index advances after each accepted value so the collection's order is kept; adding
            // [x, y] at index 1 puts x at 1 and y at 2.
            if (add(index, it.next())) {
                ++index;
                result = true;
            }
        }
        return result;
    }

    public void clear() {
        // An empty window sends nothing to the parent.
        if (size > 0) {
            list.removeRange(offset, offset + size);
            size = 0;
        }
    }
    
    public boolean contains(byte value) {
        return indexOf(value) >= 0;
    }
    
    public boolean containsAll(ByteCollection coll) {
        assert coll != null;
        boolean result = true;
        ByteIterator it = coll.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                result = false;
                break;
            }
        }
        return result;
    }

    public byte get(int index) {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        return list.get(offset + index);
    }

    public int indexOf(byte value) {
        return (size > 0) ? indexOf(value, 0) : -1;
    }
    
    public int indexOf(byte value, int fromIndex) {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);
        int i = list.indexOf(value, offset + fromIndex);
        // The parent's search runs to its own end, so a hit past the window is dropped. With
        // offset 2 and size 3 the window covers parent indices 2 to 4, and a first hit at 5 yields
        // -1.
        return (i >= offset && i < (offset + size)) ? i - offset : -1;
    }
    
    public ByteIterator iterator() {
        return new ByteListIter(this);
    }
    
    public boolean isEmpty() {
        return size == 0;
    }
    
    public int lastIndexOf(byte value) {
        return (size > 0) ? this.lastIndexOf(value, size - 1) : -1;
    }
    
    public int lastIndexOf(byte value, int fromIndex) {
        // The parent searches backward from inside the window, so a hit below offset means none
        // lies in the window.
        int i = list.lastIndexOf(value, offset + fromIndex);
        return (i >= offset && i < (offset + size)) ? i - offset : -1;
    }
    
    public ByteListIterator listIterator() {
        return listIterator(0);
    }

    public ByteListIterator listIterator(int index) {
        return new ByteListIter(this, index);
    }
    
    public boolean remove(byte value) {
        boolean result = false;
        int i = indexOf(value);
        if (i >= 0) {
            removeAt(i);
            result = true;
        }
        return result;
    }

    public boolean removeAll(ByteCollection coll) {
        assert coll != null;
        boolean result = false;
        // An empty collection removes nothing, so the scan is skipped and false is returned.
        if (!coll.isEmpty()) {
            int j = 0;
            // j counts kept values, and each kept value is copied down to offset + j. For a window
            // [1, 2, 3, 2] and collection {2}, 1 and 3 move to positions 0 and 1, j ends at 2, and
            // the last two slots are removed.
            for (int i = 0; i < size; ++i) {
                if (!coll.contains(list.get(offset + i))) {
                    list.set(offset + j++, list.get(offset + i));
                }
            }
            if (j < size) {
                list.removeRange(offset + j, offset + size);
                result = true;
            }
            size = j;
        }
        return result;
    }

    public boolean retainAll(ByteCollection coll) {
        assert coll != null;
        boolean result = false;
        int j = 0;
        // Same compaction as removeAll with the test inverted; an empty collection keeps nothing,
        // so the whole window is removed.
        for (int i = 0; i < size; ++i) {
            if (coll.contains(list.get(offset + i))) {
                list.set(offset + j++, list.get(offset + i));
            }
        }
        // One range removal drops the leftover tail after compaction.
        if (j < size) {
            list.removeRange(offset + j, offset + size);
            result = true;
        }
        size = j;
        return result;
    }

    public void removeAt(int index) {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        list.removeAt(offset + index);
        --size;
    }

    public boolean removeRange(int fromIndex, int toIndex) {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size : String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);
        boolean result = list.removeRange(offset + fromIndex, offset + toIndex);
        if (result) {
            size -= toIndex - fromIndex;
        }
        return result;
    }

    public void set(int index, byte value) {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        list.set(offset + index, value);
    }

    public int size() {
        return size;
    }

    public ByteList subList(int fromIndex, int toIndex) {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size : String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);
        // The full range returns this view itself; otherwise the new sub-list wraps this one, so
        // its offset is relative to this window and its edits update this size.
        return (fromIndex == 0 && toIndex == size) ? this : new ByteSubList(this, fromIndex, toIndex - fromIndex);
    }

    public byte[] toArray() {
        return toArray(Arrays.EMPTY_BYTE_ARRAY);
    }
    
    public byte[] toArray(byte[] result) {
        assert result != null;
        // A too-short array is replaced by a new one of exactly size; a longer one is filled from
        // index 0 and its later slots are left as they were.
        if (result.length < size) {
            result = new byte[size];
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
