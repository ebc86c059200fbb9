/*
 * Presents a contiguous window of another BooleanList as a list of its own, adding a fixed offset
 * to every index before delegating to the parent. Reads, writes, inserts and removals all go to
 * the parent, so a change made through the window lands in the parent at offset + index. The
 * window keeps its own length in a field and adjusts it only after its own operations succeed, so
 * that length stays right only while the parent's elements in and before the window are changed
 * through this view. Bulk operations are built from the single-element ones or from the parent's
 * set and removeRange.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

@SuppressWarnings("FieldMayBeFinal")
class BooleanSubList implements BooleanList, RandomAccess
{

    /**
     * Parent list that holds the elements; it may itself be another BooleanSubList when views are
     * nested.
     */
    private BooleanList list;
    /**
     * Position in the parent of this view's index 0; it never changes, so a removal made directly
     * on the parent before the window shifts what the window shows.
     */
    private int offset;
    /**
     * Number of elements visible through this view; only this view's add and remove methods change
     * it, and only according to their results.
     */
    private int size;

    BooleanSubList(BooleanList list, int offset, int length)
    {
        assert list != null;
        // The window must fit inside the parent at construction: offset 2 and length 3 need a
        // parent of at least 5 elements.
        assert offset >= 0 && length >= 0 && offset + length <= list.size() : String.format(
                "offset=%d length=%d size=%d", offset, length, list.size());

        this.list = list;
        this.offset = offset;
        this.size = length;
    }

    @Override
    public boolean add(boolean value)
    {
        // Appending means inserting at the view's end, which in the parent is offset + size, just
        // before any parent elements that follow the window.
        return add(size, value);
    }

    @Override
    public boolean add(int index, boolean value)
    {
        assert index >= 0 && index <= size : String.format("index=%d size=%d", index, size);

        boolean result = list.add(offset + index, value);
        // Size grows only when the parent reports that the insertion took place, keeping the
        // window length in step with the parent.
        if (result)
        {
            ++size;
        }
        return result;
    }

    @Override
    public boolean addAll(BooleanCollection coll)
    {
        assert coll != null;

        return addAll(size, coll);
    }

    @Override
    public boolean addAll(int index, BooleanCollection coll)
    {
        assert index >= 0 && index <= size : String.format("index=%d size=%d", index, size);
        assert coll != null;

        boolean result = false;

        // Each element goes in at the advancing index, so the collection's order is kept:
        // inserting [T,F] at 1 into [F,F] gives [F,T,F,F]. The index moves on only when add
        // succeeds.
        BooleanIterator it = coll.iterator();
        while (it.hasNext())
        {
            if (add(index, it.next()))
            {
                ++index;
                result = true;
            }
        }

        return result;
    }

    @Override
    public void clear()
    {
        // An empty view skips the parent call; otherwise one range removal on the parent clears
        // the window and the parent's later elements shift down to offset.
        if (size > 0)
        {
            list.removeRange(offset, offset + size);
            size = 0;
        }
    }

    @Override
    public boolean contains(boolean value)
    {
        return indexOf(value) >= 0;
    }

    @Override
    public boolean containsAll(BooleanCollection coll)
    {
        assert coll != null;

        // Stops at the first element not found; an empty collection gives true.
        boolean result = true;
        BooleanIterator it = coll.iterator();
        while (it.hasNext())
        {
            if (!contains(it.next()))
            {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean get(int index)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);

        return list.get(offset + index);
    }

    @Override
    public int indexOf(boolean value)
    {
        // An empty view answers -1 directly, because the two-argument form requires fromIndex to
        // be a valid index below size.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    @Override
    public int indexOf(boolean value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);

        // The parent's search is not bounded by the window's end, so a match past it maps to -1:
        // with offset 2 and size 3, a parent hit at 5 lies outside 2..4 and gives -1, while a hit
        // at 3 gives 1.
        int i = list.indexOf(value, offset + fromIndex);
        return (i >= offset && i < offset + size) ? i - offset : -1;
    }

    @Override
    public BooleanIterator iterator()
    {
        return new BooleanListIter(this);
    }

    @Override
    public boolean isEmpty()
    {
        return size == 0;
    }

    @Override
    public int lastIndexOf(boolean value)
    {
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    @Override
    public int lastIndexOf(boolean value, int fromIndex)
    {
        // The parent searches backwards and may land before the window, so a hit below offset
        // gives -1 rather than a negative view index.
        int i = list.lastIndexOf(value, offset + fromIndex);
        return (i >= offset && i < offset + size) ? i - offset : -1;
    }

    @Override
    public BooleanListIterator listIterator()
    {
        return listIterator(0);
    }

    @Override
    public BooleanListIterator listIterator(int index)
    {
        return new BooleanListIter(this, index);
    }

    @Override
    public boolean remove(boolean value)
    {
        boolean result = false;

        // Only the first occurrence inside the window is removed.
        int i = indexOf(value);
        if (i >= 0)
        {
            removeAt(i);
            result = true;
        }

        return result;
    }

    @Override
    public boolean removeAll(BooleanCollection coll)
    {
        assert coll != null;

        boolean result = false;

        // An empty collection removes nothing, so the scan is skipped and false is returned.
        if (!coll.isEmpty())
        {
            int j = 0;
            // Compacts in place: each kept element is copied down to write index j, then the
            // leftover tail is cut with one range removal. For [T,F,T,F] with coll {T}, the two F
            // values land at 0 and 1, j ends at 2, and parent range offset+2 to offset+4 is
            // removed.
            for (int i = 0; i < size; ++i)
            {
                if (!coll.contains(list.get(offset + i)))
                {
                    list.set(offset + j++, list.get(offset + i));
                }
            }
            if (j < size)
            {
                list.removeRange(offset + j, offset + size);
                result = true;
            }
            size = j;
        }

        return result;
    }

    @Override
    public boolean retainAll(BooleanCollection coll)
    {
        assert coll != null;

        boolean result = false;

        // Same compaction as removeAll with the test reversed; an empty collection keeps nothing,
        // so every element of the window is removed.
        int j = 0;
        for (int i = 0; i < size; ++i)
        {
            if (coll.contains(list.get(offset + i)))
            {
                list.set(offset + j++, list.get(offset + i));
            }
        }
        if (j < size)
        {
            list.removeRange(offset + j, offset + size);
            result = true;
        }
        size = j;

        return result;
    }

    @Override
    public void removeAt(int index)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);

        list.removeAt(offset + index);
        --size;
    }

    @Override
    public boolean removeRange(int fromIndex, int toIndex)
    {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size : String.format(
                "fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);

        // Indexes are given relative to the view; size shrinks by the range length only when the
        // parent reports a change.
        boolean result = list.removeRange(offset + fromIndex, offset + toIndex);
        if (result)
        {
            size -= (toIndex - fromIndex);
        }
        return result;
    }

    @Override
    public void set(int index, boolean value)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);

        list.set(offset + index, value);
    }

    @Override
    public int size()
    {
        return size;
    }

    @Override
    public BooleanList subList(int fromIndex, int toIndex)
    {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size : String.format(
                "fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);

        // Asking for the whole view returns this view itself; otherwise the new view is stacked on
        // this one, so its offset is relative to this view and each access passes through both
        // layers.
        return (fromIndex == 0 && toIndex == size)
               ? this
               : new BooleanSubList(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public boolean[] toArray()
    {
        return toArray(Arrays.EMPTY_BOOLEAN_ARRAY);
    }

    @Override
    public boolean[] toArray(boolean[] result)
    {
        assert result != null;

        // An array at least size long is filled from index 0 and returned, keeping any elements
        // past size; a shorter one is replaced by a new array of exactly size. With size 0,
        // toArray() returns the shared empty array it passed in.
        if (result.length < size)
        {
            result = new boolean[size];
        }
        for (int i = 0; i < size; ++i)
        {
            result[i] = list.get(offset + i);
        }
        return result;
    }

    @Override
    public String toString()
    {
        return Collections.toString(this);
    }

}
