/*
 * Exposes the first size values of a DoubleBuffer as a read-only DoubleList, reading with absolute
 * get so the buffer's position plays no part. Searches scan the buffer directly with primitive ==,
 * and contains and containsAll are built on the forward search. Methods that would add, remove or
 * set elements throw UnsupportedOperationException.
 */
package org.zalnovik.common.collections;

import java.nio.DoubleBuffer;
import java.util.RandomAccess;

public class BufferDoubleList implements DoubleList, RandomAccess
{

    private DoubleBuffer buffer;
    /**
     * Count given by the caller, at most the buffer's limit; searches and isEmpty stop at it.
     */
    private int size;

    public BufferDoubleList(DoubleBuffer buffer, int size)
    {
        assert buffer != null;
        assert size >= 0 && size <= buffer.limit() : String.format("size=%d limit=%d", size, buffer.limit());

        this.buffer = buffer;
        this.size = size;
    }

    @Override
    public boolean add(double value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(int index, double value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(DoubleCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, DoubleCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(double value)
    {
        return indexOf(value) >= 0;
    }

    @Override
    public boolean containsAll(DoubleCollection coll)
    {
        assert coll != null;

        // Each lookup is a full linear search, so the cost grows with both sizes; the loop stops
        // at the first absent value, and an empty collection gives true.
        boolean result = true;
        DoubleIterator it = coll.iterator();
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
    public double get(int index)
    {
        // Absolute read counted from the buffer's start; the buffer rejects a negative index or
        // one at or past its limit.
        return buffer.get(index);
    }

    @Override
    public int indexOf(double value)
    {
        // An empty list gives -1 without a search.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    @Override
    public int indexOf(double value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size;

        int result = -1;
        for (int i = fromIndex; i < size; ++i)
        {
            // Primitive == means NaN is never found, because NaN != NaN, while 0.0 and -0.0 match
            // each other: searching for 0.0 in [-0.0, 1.0] gives 0.
            if (buffer.get(i) == value)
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
    public DoubleIterator iterator()
    {
        return new DoubleListIter(this);
    }

    @Override
    public int lastIndexOf(double value)
    {
        // The backward search starts at the last element, size - 1.
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    @Override
    public int lastIndexOf(double value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size;

        int result = -1;
        // With assertions disabled, this guard keeps the result at -1 for an empty list.
        if (size > 0)
        {
            // Backward scan with the same == rules as indexOf; the highest match at or below
            // fromIndex is returned.
            for (int i = fromIndex; i >= 0; --i)
            {
                if (buffer.get(i) == value)
                {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public DoubleListIterator listIterator()
    {
        return listIterator(0);
    }

    @Override
    public DoubleListIterator listIterator(int index)
    {
        return new DoubleListIter(this, index);
    }

    @Override
    public boolean remove(double value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(DoubleCollection value)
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
    public boolean retainAll(DoubleCollection value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void set(int index, double value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int size()
    {
        return size;
    }

    @Override
    public DoubleList subList(int fromIndex, int toIndex)
    {
        return new DoubleSubList(this, fromIndex, toIndex);
    }

    @Override
    public double[] toArray()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public double[] toArray(double[] result)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
