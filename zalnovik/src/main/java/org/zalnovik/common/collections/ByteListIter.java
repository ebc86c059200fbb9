/*
 * Walks a ByteList forward and backward using a cursor that sits between elements, reading and
 * changing the list only through its add, get, set, removeAt and size methods. position is the
 * index that next returns. lastIndex records the element last returned by next or previous, so
 * that remove and set know their target; add and remove reset it to -1.
 */
package org.zalnovik.common.collections;

class ByteListIter implements ByteListIterator {
        
    private final ByteList list;
    private int position;
    /**
     * -1 means no element is currently selected for remove or set.
     */
    private int lastIndex = -1;
            
    ByteListIter(ByteList list) {
        this(list, 0);
    }
    
    ByteListIter(ByteList list, int index) {
        assert list != null;
        assert index >= 0 && index <= list.size() : String.format("index=%d size=%d", index, list.size());
        this.list = list;
        position = index;
    }
        
    public void add(byte value) {
        assert position >= 0 && position <= list.size() : String.format("position=%d size=%d", position, list.size());
        // The new value goes before the cursor and the cursor moves past it, so a following next
        // returns the element that was next before the insert.
        list.add(position++, value);
        lastIndex = -1;
    }
    
    public boolean hasNext() {
        return position < list.size();
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    public byte next() {
        assert position >= 0 && position < list.size() : String.format("position=%d size=%d", position, list.size());
        byte result = list.get(position);
        lastIndex = position++;
        return result;
    }

    public int nextIndex() {
        return position;
    }

    public byte previous() {
        assert position > 0 && position <= list.size() : String.format("position=%d size=%d", position, list.size());
        int i = position - 1;
        byte result = list.get(i); 
        position = i;
        lastIndex = i;
        return result;
    }

    public int previousIndex() {
        return position - 1;
    }

    public void remove() {
        assert lastIndex >= 0 && lastIndex < list.size() : String.format("lastIndex=%d size=%d", lastIndex, list.size());
        list.removeAt(lastIndex);
        // After next, the removed element lies before the cursor, so position moves back. For [a,
        // b, c], two next calls give position 2 and lastIndex 1, and remove leaves position 1.
        // After previous, lastIndex equals position and nothing shifts.
        if (lastIndex < position) {
            --position;
        }
        lastIndex = -1;
    }
    
    public void set(byte value) {
        assert lastIndex >= 0 && lastIndex < list.size(): String.format("lastIndex=%d size=%d", lastIndex, list.size());
        list.set(lastIndex, value);
    }
}
