/*
 * Exposes the first size characters of a CharBuffer as a read-only CharList. Reads and searches
 * use absolute get, which does not depend on or move the buffer's position, and they are bounded
 * by the count given at construction rather than by the limit. Methods that would change the
 * contents throw UnsupportedOperationException; membership tests are built on the forward search,
 * and array and string forms go to Collections helpers.
 */
package org.zalnovik.common.collections;

import java.nio.CharBuffer;
import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

@SuppressWarnings("FieldMayBeFinal")
public class BufferCharList implements CharList, RandomAccess
{

    private CharBuffer buffer;
    /**
     * Number of characters exposed, from 0 to the buffer's limit at construction; chars from size
     * up to the limit are not part of the list.
     */
    private int size;

    public BufferCharList(CharBuffer buffer, int size)
    {
        assert buffer != null;
        assert size >= 0 && size <= buffer.limit() : String.format("size=%d limit=%d", size, buffer.limit());

        this.buffer = buffer;
        this.size = size;
    }

    @Override
    public boolean add(char value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(int index, char value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(CharCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, CharCollection coll)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(char value)
    {
        // A value is present when the forward search from index 0 gives a non-negative index.
        return indexOf(value) >= 0;
    }

    @Override
    public boolean containsAll(CharCollection coll)
    {
        assert coll != null;

        // Stops at the first absent char; an empty collection gives true.
        boolean result = true;
        CharIterator it = coll.iterator();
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
    public char get(int index)
    {
        assert index >= 0 && index < size : String.format("index=%d size=%d", index, size);

        // Absolute read counted from the buffer's start; the assertion keeps reads below size even
        // when the limit is larger.
        return buffer.get(index);
    }

    @Override
    public int indexOf(char value)
    {
        // An empty list gives -1 directly, since the search below requires fromIndex to be below
        // size.
        return size > 0 ? indexOf(value, 0) : -1;
    }

    @Override
    public int indexOf(char value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);

        int result = -1;
        // Exact char comparison, so 'a' and 'A' differ; the first index at or after fromIndex
        // wins.
        for (int i = fromIndex; i < size; ++i)
        {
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
    public CharIterator iterator()
    {
        return new CharListIter(this);
    }

    @Override
    public int lastIndexOf(char value)
    {
        return size > 0 ? lastIndexOf(value, size - 1) : -1;
    }

    @Override
    public int lastIndexOf(char value, int fromIndex)
    {
        assert fromIndex >= 0 && fromIndex < size : String.format("fromIndex=%d size=%d", fromIndex, size);

        int result = -1;
        // With assertions disabled, this guard makes an empty list give -1 for any fromIndex.
        if (size > 0)
        {
            // Walks down to 0, so the highest match not above fromIndex is returned: in "abca",
            // lastIndexOf('a', 2) gives 0.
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
    public CharListIterator listIterator()
    {
        return listIterator(0);
    }

    @Override
    public CharListIterator listIterator(int index)
    {
        return new CharListIter(this, index);
    }

    @Override
    public boolean remove(char value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(CharCollection value)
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
    public boolean retainAll(CharCollection value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(int index, char value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size()
    {
        return size;
    }

    @Override
    public CharList subList(int fromIndex, int toIndex)
    {
        return new CharSubList(this, fromIndex, toIndex);
    }

    @Override
    public char[] toArray()
    {
        return toArray(Arrays.EMPTY_CHAR_ARRAY);
    }

    @Override
    public char[] toArray(char[] result)
    {
        // Filling or replacing the array is left to the shared Collections helper.
        return Collections.toArray(this, result);
    }

    @Override
    public String toString()
    {
        return Collections.toString(this);
    }

}
