/*
 * Presents the range [offset, offset + size) of a backing ShortList as a ShortList of its own. It
 * adds offset to every index and delegates to the backing list. size is kept here and updated
 * after each add or remove made through this view, so the view stays in step only while the
 * backing list is changed through it. Bulk removals move the kept elements to the front of the
 * range with set, then cut the tail with one removeRange. Iterators are ShortListIter objects that
 * call back into this view. Bounds are checked only by assertions.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

class ShortSubList implements ShortList, RandomAccess
{
    /**
     * The backing list. For a sub-list of a sub-list this is the outer view, so offsets add up
     * along the chain.
     */
    private ShortList list;
    /**
     * Start of the view in the backing list; it never changes after construction.
     */
    private int offset;
    /**
     * The number of elements in the view; the only field that changes.
     */
    private int size;

    ShortSubList(ShortList list, int offset, int length)
    {
        assert list != null;
        assert offset >= 0 && length >= 0 && offset + length <= list.size() : 
            String.format("offset=%d length=%d size=%d", offset, length, list.size());
        this.list = list;
        this.offset = offset;
        this.size = length;
    }

    public boolean add(short value)
    {
        // Appending inserts at backing index offset + size, so elements after the range shift
        // right rather than being overwritten.
        return add(this.size, value);
    }

    public boolean add(int index, short value)
    {
        assert index >= 0 && index <= size : String.format("index=%d size=%d", index, size);
        boolean result;
        // size grows only when the backing list reports that the insert happened.
        if (result = list.add(offset + index, value))
            ++size;
        return result;
    }

    public boolean addAll(ShortCollection coll)
    {
        assert coll != null;
        return addAll(this.size, coll);
    }

    public boolean addAll(int index, ShortCollection coll)
    {
        assert index >= 0 && index <= size : String.format("index=%d size=%d", index, size);
        assert coll != null;
        boolean result = false;
        for (ShortIterator it = coll.iterator(); it.hasNext();)
        {
            // index advances only on a successful insert, so elements keep their order: inserting
            // 7 and 8 at index 2 puts 7 at 2 and 8 at 3.
            if (add(index, it.next()))
            {
                ++index;
                result = true;
            }
        }
        return result;
    }

    public void clear()
    {
        // The whole range goes in one backing call; an empty view makes no call.
        if (size > 0)
        {
            list.removeRange(offset, offset + size);
            size = 0;
        }
    }

    public boolean contains(short value)
    {
        return indexOf(value) >= 0;
    }

    public boolean containsAll(ShortCollection coll)
    {
        assert coll != null;
        boolean result = true;
        for (ShortIterator it = coll.iterator(); it.hasNext();)
        {
            if (!contains(it.next()))
            {
                result = false;
                break;
            }
        }
        return result;
    }

    public short get(int index)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        return list.get(offset + index);
    }

    public int indexOf(short value)
    {
        // An empty view returns -1 directly because indexOf(value, 0) asserts that fromIndex is
        // below size.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    public int indexOf(short value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);
        // The backing search runs past the view's end, so a hit at or beyond offset + size counts
        // as not found. Example: offset 2, size 3; a match at backing index 6 gives -1, one at 4
        // gives 2.
        int i = list.indexOf(value, offset + fromIndex);
        return i >= offset && i < offset + size ? i - offset : -1;
    }

    public ShortIterator iterator()
    {
        // The iterator works through this view's own get, add, set and removeAt, so its changes
        // keep size correct.
        return new ShortListIter(this);
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    public int lastIndexOf(short value)
    {
        // The search starts from the view's last element; an empty view returns -1 without
        // searching.
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    public int lastIndexOf(short value, int fromIndex)
    {
        // The backward search can find a match before offset, and the range check turns that into
        // -1.
        int i = list.lastIndexOf(value, offset + fromIndex);
        return i >= offset && i < offset + size ? i - offset : -1;        
    }

    public ShortListIterator listIterator()
    {
        return listIterator(0);
    }

    public ShortListIterator listIterator(int index)
    {
        return new ShortListIter(this, index);
    }

    public boolean remove(short value)
    {
        boolean result = false;
        // Only the first occurrence is removed.
        int i = indexOf(value);
        if (i >= 0)
        {
            removeAt(i);
            result = true;
        }
        return result;
    }

    public boolean removeAll(ShortCollection coll)
    {
        assert coll != null;
        boolean result = false;
        // An empty coll removes nothing, so the scan is skipped and the method returns false.
        if (!coll.isEmpty())
        {
            int i, j = 0;
            // i reads each element and j marks where the next kept element goes. Example: view
            // 1,2,3,2 with coll {2} writes 1,3 to positions 0 and 1, then removes view positions 2
            // to 4, leaving size 2.
            for (i = 0; i < size; ++i)
            {
                if (!coll.contains(list.get(offset + i)))
                    list.set(offset + j++, list.get(offset + i));
            }
            if (j < size)
            {
                list.removeRange(offset + j, offset + size);
                result = true;
            }
            // removeRange was called on the backing list, not on this view, so size is set here.
            size = j;
        }
        return result;
    }

    public boolean retainAll(ShortCollection coll)
    {
        assert coll != null;
        boolean result = false;
        // The same compaction as removeAll with the test reversed. An empty coll keeps nothing and
        // empties the view.
        int i, j = 0;
        for (i = 0; i < size; ++i)
        {
            if (coll.contains(list.get(offset + i)))
                list.set(offset + j++, list.get(offset + i));
        }
        if (j < size)
        {
            list.removeRange(offset + j, offset + size);
            result = true;
        }
        size = j;
        return result;
    }

    public void removeAt(int index)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        list.removeAt(offset + index);
        --size;
    }

    public boolean removeRange(int fromIndex, int toIndex)
    {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size : 
            String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);
        boolean result;
        // size shrinks by the range length only when the backing list reports a removal.
        if (result = list.removeRange(offset + fromIndex, offset + toIndex))
            size -= toIndex - fromIndex;
        return result;
    }

    public void set(int index, short value)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);
        list.set(offset + index, value);
    }

    public int size()
    {
        return size;
    }

    public ShortList subList(int fromIndex, int toIndex)
    {
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size : 
            String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size);
        // The full range returns this view itself. Any other range builds a view on top of this
        // one, so its indices are relative to this view and its changes also update this view's
        // size.
        return fromIndex == 0 && toIndex == size ? this :
            new ShortSubList(this, fromIndex, toIndex - fromIndex);
    }

    public short[] toArray()
    {
        return this.toArray(Arrays.EMPTY_SHORT_ARRAY);
    }

    public short[] toArray(short[] result)
    {
        assert result != null;
        // An array that is long enough is filled in place and returned with its tail untouched; a
        // shorter one is replaced by a new array of exactly size elements.
        if (result.length < size)
            result = new short[size];
        for (int i = 0; i < size; ++i)
            result[i] = list.get(offset + i);
        return result;
    }

    public String toString()
    {
        return Collections.toString(this);
    }
}
