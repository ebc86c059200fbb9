/*
 * Exposes a window, starting at offset and size elements long, over a backing FloatList, shifting
 * every index by offset and forwarding each read and write to that list. The size field changes
 * only through calls made on this view, so it stays correct only while the backing list is edited
 * through the view. subList wraps this view rather than the backing list, so an edit made through
 * a nested view passes through every level and updates each level's size. Iteration uses
 * FloatListIter cursors over the view itself, so their edits also keep size in step.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

class FloatSubList implements FloatList, RandomAccess {
    private FloatList list;
    private int offset;
    /**
     * Length of the window; the backing list's own size is never consulted after construction.
     */
    private int size;

    FloatSubList(FloatList list, int offset, int length) {
        assert list != null;
        assert offset >= 0 && length >= 0 && offset + length <= list.size() :
            String.format("offset=%d length=%d size=%d", offset, length, list.size());

        this.list = list;
        this.offset = offset;
        this.size = length;
    }

    @Override
    public boolean add(float value) {
        // Appending means inserting at backing index offset+size, just before whatever follows the
        // window.
        return add(size, value);
    }

    @Override
    public boolean add(int index, float value) {
        assert index >= 0 && index <= size :
            String.format("index=%d size=%d", index, size);

        boolean result = list.add(offset + index, value);
        // The view grows only when the backing list reports that the insert happened.
        if (result) {
            size++;
        }
        return result;
    }

    @Override
    public boolean addAll(FloatCollection coll) {
        assert coll != null;

        return addAll(size, coll);
    }

    @Override
    public boolean addAll(int index, FloatCollection coll) {
        assert index >= 0 && index <= size :
            String.format("index=%d size=%d", index, size);
        assert coll != null;

        boolean result = false;
        FloatIterator it = coll.iterator();
        while (it.hasNext()) {
            // The insert index advances only after a successful add, so the elements keep coll's
            // order: adding [a, b] at 1 places a at 1 and b at 2.
            if (add(index, it.next())) {
                index++;
                result = true;
            }
        }
        return result;
    }

    @Override
    public void clear() {
        if (size > 0) {
            // Skipping the call on an empty view leaves the backing list untouched.
            list.removeRange(offset, offset + size);
            size = 0;
        }
    }

    @Override
    public boolean contains(float value) {
        return indexOf(value) >= 0;
    }

    @Override
    public boolean containsAll(FloatCollection coll) {
        assert coll != null;

        boolean result = true;
        FloatIterator it = coll.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public float get(int index) {
        assert index >= 0 && index < size :
            String.format("index=%d size=%d", index, size);

        return list.get(offset + index);
    }

    @Override
    public int indexOf(float value) {
        // An empty view answers -1 directly, because indexOf(value, 0) asserts that fromIndex is
        // below size.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    @Override
    public int indexOf(float value, int fromIndex) {
        assert fromIndex >= 0 && fromIndex < size :
            String.format("fromIndex=%d size=%d", fromIndex, size);

        // The backing search may run past the window, so a hit counts only inside it: with offset
        // 2 and size 3, a hit at 3 gives 1 and a hit at 6 gives -1.
        int i = list.indexOf(value, offset + fromIndex);
        return i >= offset && i < offset + size ? i - offset : -1;
    }

    @Override
    public FloatIterator iterator() {
        return new FloatListIter(this);
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public int lastIndexOf(float value) {
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    @Override
    public int lastIndexOf(float value, int fromIndex) {
        // The backward backing search may reach before offset; such a hit lies outside the window
        // and gives -1.
        int i = list.lastIndexOf(value, offset + fromIndex);
        return i >= offset && i < offset + size ? i - offset : -1;
    }

    @Override
    public FloatListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public FloatListIterator listIterator(int index) {
        return new FloatListIter(this, index);
    }

    @Override
    public boolean remove(float value) {
        boolean result = false;
        int i = indexOf(value);
        if (i >= 0) {
            removeAt(i);
            result = true;
        }
        return result;
    }

    @Override
    public boolean removeAll(FloatCollection coll) {
        assert coll != null;

        boolean result = false;
        // An empty coll removes nothing, so the scan is skipped and false is returned.
        if (!coll.isEmpty()) {
            int j = 0;
            // Compacts in place: each element not in coll is copied down to slot j, then the tail
            // from j to size is cut in one removeRange. E.g. window [1, 2, 1, 3] minus {1} writes
            // 2 and 3 to slots 0 and 1, removes slots 2 to 4, and leaves size 2.
            for (int i = 0; i < size; i++) {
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

    @Override
    public boolean retainAll(FloatCollection coll) {
        assert coll != null;

        boolean result = false;
        // Same compaction as removeAll but keeps the elements coll contains; with an empty coll
        // every element goes.
        int j = 0;
        for (int i = 0; i < size; i++) {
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

    @Override
    public void removeAt(int index) {
        assert index >= 0 && index < size :
            String.format("index=%d size=%d", index, size);

        list.removeAt(offset + index);
        size--;
    }

    @Override
    public boolean removeRange(int fromIndex, int toIndex) {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size :
            String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);

        // The view shrinks only when the backing list reports that it removed something.
        boolean result = list.removeRange(offset + fromIndex, offset + toIndex);
        if (result) {
            size -= (toIndex - fromIndex);
        }
        return result;
    }

    @Override
    public void set(int index, float value) {
        assert index >= 0 && index < size :
            String.format("index=%d size=%d", index, size);

        list.set(offset + index, value);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public FloatList subList(int fromIndex, int toIndex) {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size :
            String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);

        // Asking for the whole range returns this view; otherwise the new view's offset is
        // relative to this one, not to the backing list.
        return fromIndex == 0 && toIndex == size
            ? this
            : new FloatSubList(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public float[] toArray() {
        return toArray(Arrays.EMPTY_FLOAT_ARRAY);
    }

    @Override
    public float[] toArray(float[] result) {
        assert result != null;

        // A long enough array is filled in place and returned with slots past size untouched; a
        // shorter one is replaced by a new array of exactly size elements.
        if (result.length < size) {
            result = new float[size];
        }
        for (int i = 0; i < size; i++) {
            result[i] = list.get(offset + i);
        }
        return result;
    }

    @Override
    public String toString() {
        return Collections.toString(this);
    }
}
