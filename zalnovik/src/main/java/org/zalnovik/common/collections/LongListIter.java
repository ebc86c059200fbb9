/*
 * A cursor over a LongList that reads, inserts, replaces and removes elements in place by index.
 * position is the gap before the element next() returns. lastIndex holds the element last returned
 * by next or previous, so remove and set know their target. add and remove reset lastIndex to -1,
 * so set and remove need a fresh next or previous. Bounds are checked only by assertions.
 */
package org.zalnovik.common.collections;

/**
 * Mutable iterator over a {@code LongList}.
 *
 * @see LongList
 */
class LongListIter implements LongListIterator {

    private final LongList list;
    /**
     * Index of the element next() returns; previous() returns the one at position - 1.
     */
    private int position;
    /**
     * -1 when no element may be removed or set; otherwise the index last returned.
     */
    private int lastIndex = -1;

    LongListIter(LongList list) {
        this(list, 0);
    }

    LongListIter(LongList list, int index) {
        assert list != null;
        assert index >= 0 && index <= list.size() :
                String.format("index=%d size=%d", index, list.size());
        this.list = list;
        this.position = index;
    }

    public void add(long value) {
        assert position >= 0 && position <= list.size() :
                String.format("position=%d size=%d", position, list.size());
        // The new value goes in before the cursor and the cursor steps past it, so a following
        // next() still returns the old next element.
        list.add(position++, value);
        lastIndex = -1;
    }

    public boolean hasNext() {
        return position < list.size();
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    public long next() {
        assert position >= 0 && position < list.size() :
                String.format("position=%d size=%d", position, list.size());
        long result = list.get(position);
        lastIndex = position++;
        return result;
    }

    public int nextIndex() {
        return position;
    }

    public long previous() {
        assert position > 0 && position <= list.size() :
                String.format("position=%d size=%d", position, list.size());
        final int i = position - 1;
        final long result = list.get(i);
        // After previous the cursor sits before the returned element, so both fields hold i; from
        // position 3 it returns element 2 and leaves both at 2.
        position = lastIndex = i;
        return result;
    }

    public int previousIndex() {
        return position - 1;
    }

    public void remove() {
        assert lastIndex >= 0 && lastIndex < list.size() :
                String.format("lastIndex=%d size=%d", lastIndex, list.size());
        list.removeAt(lastIndex);
        // Only an element before the cursor (returned by next) shifts the cursor down; after
        // previous, lastIndex equals position and the cursor stays.
        if (lastIndex < position) {
            --position;
        }
        lastIndex = -1;
    }

    public void set(long value) {
        assert lastIndex >= 0 && lastIndex < list.size() :
                String.format("lastIndex=%d size=%d", lastIndex, list.size());
        list.set(lastIndex, value);
    }

}
