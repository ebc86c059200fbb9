/*
 * Exposes the first size bytes of a ByteBuffer as a read-only BooleanList, one byte per element.
 * Every method that would change the contents throws UnsupportedOperationException, while element
 * reads, searches and array copies use absolute get calls, which neither use nor move the buffer's
 * position. Sub-lists are BooleanSubList views on this list, so their reads come back through
 * these methods and their changes reach the throwing mutators here.
 */
package org.zalnovik.common.collections;

import java.nio.ByteBuffer;
import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

public class BufferBooleanList implements BooleanList, RandomAccess
{

    // One byte per element; any non-zero byte reads as true.
    private ByteBuffer buffer;
    /**
     * Element count, at most the buffer's limit at construction; bytes past it are not part of the
     * list.
     */
    private int size;

    public BufferBooleanList(ByteBuffer buffer, int size)
    {
        assert buffer != null;
        assert size >= 0 && size <= buffer.limit() : String.format("size=%d limit=%d", size, buffer.limit());

        this.buffer = buffer;
        this.size = size;
    }

    @Override
    public boolean add(boolean value)
    {
        // The list is read-only: each method that would add, remove or set elements throws instead
        // of writing to the buffer.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(int index, boolean value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(BooleanCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, BooleanCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException();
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

        // Stops at the first value not present; an empty collection gives true.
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
        assert index >= 0 && index < size;

        // Absolute read counted from the buffer's start, whatever its position: a byte of 5 gives
        // true and a byte of 0 gives false.
        return (buffer.get(index) != 0);
    }

    @Override
    public int indexOf(boolean value)
    {
        // An empty list returns -1 without calling the two-argument form, whose fromIndex must lie
        // within 0 to size - 1.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    @Override
    public int indexOf(boolean value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);

        int result = -1;
        // Linear scan from fromIndex; each byte is reduced to true or false before the comparison,
        // so any non-zero byte matches true.
        for (int i = fromIndex; i < size; ++i)
        {
            if ((buffer.get(i) != 0) == value)
            {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public int lastIndexOf(boolean value)
    {
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    @Override
    public int lastIndexOf(boolean value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);

        int result = -1;
        // Walks down to index 0, returning the highest match at or below fromIndex.
        for (int i = fromIndex; i >= 0; --i)
        {
            if ((buffer.get(i) != 0) == value)
            {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean isEmpty()
    {
        return size == 0;
    }

    @Override
    public BooleanIterator iterator()
    {
        return new BooleanListIter(this);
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
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(BooleanCollection value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeAt(int index)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeRange(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(BooleanCollection value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(int index, boolean value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size()
    {
        return size;
    }

    @Override
    public BooleanList subList(int fromIndex, int toIndex)
    {
        // Bounds are checked by the BooleanSubList constructor's assertion; the view's mutators
        // delegate here and so throw as well.
        return new BooleanSubList(this, fromIndex, toIndex - fromIndex);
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

        // An array at least size long is filled and returned as it is; otherwise a new array of
        // exactly size is made.
        if (result.length < size())
        {
            result = new boolean[size()];
        }
        for (int i = 0; i < size(); ++i)
        {
            result[i] = (buffer.get(i) != 0);
        }
        return result;
    }

    @Override
    public String toString()
    {
        return Collections.toString(this);
    }

}
