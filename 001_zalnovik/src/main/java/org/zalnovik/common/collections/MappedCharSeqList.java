package org.zalnovik.common.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.zalnovik.common.text.AbstractCharSeq;
import org.zalnovik.common.text.CharSeq;

public class MappedCharSeqList implements RandomAccess {

    private BufferIntList offsetList;
    private BufferCharList charList;
    private int size;

    public boolean contains(CharSeq value) {
        return indexOf(value) >= 0;
    }

    public boolean containsAll(Collection<CharSeq> coll) {
        assert coll != null;

        boolean result = true;
        for (int i = 0; i < size; ++i) {
            if (!coll.contains(get(i))) {
                result = false;
                break;
            }
        }
        return result;
    }

    public CharSeq get(int index) {
        return null;
    }

    public int indexOf(CharSequence value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int indexOf(Collection<CharSequence> value, int fromIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Iterator<CharSeq> iterator() {
        return null;
    }

    public int lastIndexOf(CharSeq value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int lastIndexOf(CharSeq value, int fromIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public ListIterator<CharSeq> listIterator() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public ListIterator<CharSeq> listIterator(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int size() {
        return size;
    }

    public List<CharSeq> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private class CharSeqImpl extends AbstractCharSeq {

        private int index;

        private CharSeqImpl(int index) {
            assert index > 0 && index < MappedCharSeqList.this.size;
            this.index = index;
        }

        @Override
        public char charAt(int index) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public int length() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

    }

}
