/*
 * Moves a cursor both ways over a FloatList, reading and changing it only through the list's get,
 * add, set and removeAt. The position lies between elements, from 0 to size. lastIndex names the
 * element last returned by next or previous, so set and remove must follow one of those calls.
 * Bounds are checked only by assert statements.
 */
package org.zalnovik.common.collections;

class FloatListIter implements FloatListIterator {
    private final FloatList list;
    private int position;
    /**
     * Index that set and remove act on; -1 after construction, add or remove means there is none.
     */
    private int lastIndex = -1;

    FloatListIter(FloatList list) {
        this(list, 0);
    }

    FloatListIter(FloatList list, int index) {
        assert list != null;
        assert index >= 0 && index <= list.size() :
            String.format("index=%d size=%d", index, list.size());

        this.list = list;
        position = index;
    }

    @Override
    public void add(float value) {
        assert position >= 0 && position <= list.size() :
            String.format("position=%d size=%d", position, list.size());

        list.add(position++, value);
        // Resetting here means a set or remove must follow a fresh next or previous, not act on an
        // element whose index the insert may have shifted.
        lastIndex = -1;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public float next() {
        assert position >= 0 && position < list.size() :
            String.format("position=%d size=%d", position, list.size());

        float result = list.get(position);
        lastIndex = position++;
        return result;
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public float previous() {
        assert position > 0 && position <= list.size() :
            String.format("position=%d size=%d", position, list.size());

        int i = position - 1;
        float result = list.get(i);
        position = i;
        lastIndex = i;
        return result;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        assert lastIndex >= 0 && lastIndex < list.size() :
            String.format("lastIndex=%d size=%d", lastIndex, list.size());

        list.removeAt(lastIndex);
        // After next, lastIndex is position-1 and the cursor must step back over the gap; after
        // previous, lastIndex equals position and the cursor stays. E.g. next at 2 leaves position
        // 3, and removing index 2 brings it back to 2.
        if (lastIndex < position) {
            position--;
        }
        lastIndex = -1;
    }

    @Override
    public void set(float value) {
        assert lastIndex >= 0 && lastIndex < list.size() :
            String.format("lastIndex=%d size=%d", lastIndex, list.size());

        // lastIndex is left as is, so set can be repeated on the same element.
        list.set(lastIndex, value);
    }
}
