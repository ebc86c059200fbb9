/*
 * Wraps a FloatBuffer and a caller-given element count as a FloatList. Element reads go straight
 * to the buffer with absolute get, so they neither use nor move its position, and isEmpty is
 * judged from the stored count. Methods that would add, remove or set elements throw
 * UnsupportedOperationException, and containsAll is built on contains with one lookup per element
 * of the given collection.
 */
package org.zalnovik.common.collections;

import java.nio.FloatBuffer;
import java.util.RandomAccess;

public class BufferFloatList implements FloatList, RandomAccess
{

    /**
     * Backing storage shared with the caller; values written to the buffer elsewhere are seen by
     * later reads.
     */
    private FloatBuffer buffer;
    /**
     * Element count, from 0 up to the buffer's limit at construction; isEmpty tests it against
     * zero.
     */
    private int size;

    public BufferFloatList(FloatBuffer buffer, int size)
    {
        assert buffer != null;
        assert size >= 0 && size <= buffer.limit() : String.format("size=%d limit=%d", size, buffer.limit());

        this.buffer = buffer;
        this.size = size;
    }

    @Override
    public boolean add(float value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(int index, float value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(FloatCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, FloatCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(float value)
    {
        // Membership is defined by the forward search giving a non-negative index.
        return indexOf(value) >= 0;
    }

    @Override
    public boolean containsAll(FloatCollection coll)
    {
        assert coll != null;

        // Stops at the first value of coll that is not contained; an empty collection gives true.
        boolean result = true;
        FloatIterator it = coll.iterator();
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
    public float get(int index)
    {
        // Absolute read counted from the buffer's start; the buffer itself rejects a negative
        // index or one at or past its limit, which may lie beyond the stored count.
        return buffer.get(index);
    }

    @Override
    public int indexOf(float value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int indexOf(float value, int fromIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isEmpty()
    {
        return size == 0;
    }

    @Override
    public FloatIterator iterator()
    {
        return new FloatListIter(this);
    }

    @Override
    public int lastIndexOf(float value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int lastIndexOf(float value, int fromIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public FloatListIterator listIterator()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public FloatListIterator listIterator(int index)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean remove(float value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean removeAll(FloatCollection value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removeAt(int index)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean removeRange(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean retainAll(FloatCollection value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void set(int index, float value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int size()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public FloatList subList(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float[] toArray()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float[] toArray(float[] result)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
