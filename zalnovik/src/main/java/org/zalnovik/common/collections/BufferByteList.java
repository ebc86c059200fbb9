/*
 * Exposes a ByteBuffer as a read-only ByteList whose length is the buffer's current limit, read on
 * each call rather than stored. Element reads and array copies use absolute get, which ignores the
 * buffer's position, so index 0 is the first byte of the buffer itself. Methods that would change
 * the contents throw UnsupportedOperationException, and sub-lists are ByteSubList views over this
 * list.
 */
package org.zalnovik.common.collections;

import java.nio.ByteBuffer;
import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

public class BufferByteList implements ByteList, RandomAccess
{

    /**
     * Backing storage; its limit, not its capacity, bounds the list.
     */
    private ByteBuffer buffer;

    public BufferByteList(ByteBuffer buffer)
    {
        assert buffer != null;

        this.buffer = buffer;
    }

    @Override
    public boolean add(byte value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(int index, byte value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(ByteCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, ByteCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(byte value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean containsAll(ByteCollection coll)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public byte get(int index)
    {
        // No assertion here; an absolute get on a ByteBuffer rejects a negative index or one at or
        // past the limit with IndexOutOfBoundsException.
        return buffer.get(index);
    }

    @Override
    public int indexOf(byte value)
    {
        // An empty list answers -1 without calling the two-argument search.
        return (size() > 0) ? indexOf(value, 0) : -1;
    }

    @Override
    public int indexOf(byte value, int fromIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isEmpty()
    {
        return size() == 0;
    }

    @Override
    public ByteIterator iterator()
    {
        return new ByteListIter(this);
    }

    @Override
    public int lastIndexOf(byte value)
    {
        // The backward search starts from the last element, size() - 1.
        return (size() > 0) ? lastIndexOf(value, size() - 1) : -1;
    }

    @Override
    public int lastIndexOf(byte value, int fromIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ByteListIterator listIterator()
    {
        return listIterator(0);
    }

    @Override
    public ByteListIterator listIterator(int index)
    {
        return new ByteListIter(this, index);
    }

    @Override
    public boolean remove(byte value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(ByteCollection value)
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
    public boolean retainAll(ByteCollection value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(int index, byte value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size()
    {
        // Size follows the limit, so moving the limit of the shared buffer changes this list's
        // length at once: with a limit of 16 the list has 16 elements.
        return buffer.limit();
    }

    @Override
    public ByteList subList(int fromIndex, int toIndex)
    {
        // Bounds are checked against the current limit before the view is made.
        assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= size() : String.format(
                "fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, size());

        return new ByteSubList(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public byte[] toArray()
    {
        return toArray(Arrays.EMPTY_BYTE_ARRAY);
    }

    @Override
    public byte[] toArray(byte[] result)
    {
        assert result != null;

        // size() is read again on each loop test, so the copy length follows the limit at that
        // moment; an array already long enough is filled and returned as it is.
        if (result.length < size())
        {
            result = new byte[size()];
        }
        for (int i = 0; i < size(); ++i)
        {
            result[i] = buffer.get(i);
        }
        return result;
    }

    @Override
    public String toString()
    {
        return Collections.toString(this);
    }

}
