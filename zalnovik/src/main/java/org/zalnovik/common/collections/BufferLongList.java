/*
 * Declares a list of long values that implements LongList and the RandomAccess marker but holds no
 * fields or state. Every method throws UnsupportedOperationException with the same message, so
 * size, isEmpty, get and iterator all fail on any call.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

/**
 * RandomAccess adds no methods; it only tells generic code that indexed get is meant to be cheap.
 */
public class BufferLongList implements LongList, RandomAccess {

    public boolean add(long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean add(int index, long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean addAll(LongCollection coll) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean addAll(int index, LongCollection coll) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void clear() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean contains(long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean containsAll(LongCollection coll) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long get(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int indexOf(long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int indexOf(long value, int fromIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public LongIterator iterator() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int lastIndexOf(long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int lastIndexOf(long value, int fromIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public LongListIterator listIterator() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public LongListIterator listIterator(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean remove(long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAll(LongCollection value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void removeAt(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeRange(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean retainAll(LongCollection value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void set(int index, long value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int size() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public LongList subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long[] toArray() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long[] toArray(long[] result) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
