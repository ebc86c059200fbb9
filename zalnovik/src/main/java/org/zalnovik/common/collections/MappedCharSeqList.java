/*
 * Exposes an indexed list of strings packed end to end in a BufferCharList. offsetList holds each
 * string's end offset, so string i spans from the previous end (or 0) up to its own end. get
 * builds a CharSeq view over that span instead of copying chars. Searches walk these views in
 * order and compare each one with Strings.compare.
 */
package org.zalnovik.common.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.zalnovik.common.text.AbstractCharSeq;
import org.zalnovik.common.text.CharSeq;
import org.zalnovik.common.text.Strings;

public class MappedCharSeqList implements RandomAccess {

    /**
     * Only the first size entries are used; the list may hold more.
     */
    private BufferIntList offsetList;
    private BufferCharList charList;
    private int size;

    /**
     * Creates a list of {@code size} strings whose chars are stored one after
     * another in {@code charList}; {@code offsetList} holds the end offset
     * of each string.
     */
    public MappedCharSeqList(BufferIntList offsetList, BufferCharList charList, int size) {
        assert offsetList != null && charList != null;
        assert size >= 0 && size <= offsetList.size();
        this.offsetList = offsetList;
        this.charList = charList;
        this.size = size;
    }

    public boolean contains(CharSeq value) {
        return indexOf(value) >= 0;
    }

    public boolean containsAll(Collection<CharSeq> coll) {
        assert coll != null;

        boolean result = true;
        for (CharSeq value : coll) {
            if (!contains(value)) {
                result = false;
                break;
            }
        }
        return result;
    }

    public CharSeq get(int index) {
        // Each call makes a new view whose offsets are fixed at creation, while chars are read
        // from charList on every access.
        return new CharSeqImpl(index);
    }

    public int indexOf(CharSequence value) {
        int result = -1;
        // Linear scan from 0 that returns the first index whose string compares as 0, or -1 when
        // none does or the list is empty.
        for (int i = 0; i < size; ++i) {
            if (Strings.compare(get(i), value) == 0) {
                result = i;
                break;
            }
        }
        return result;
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

        // the string's chars lie between these offsets of charList
        private final int start;
        private final int end;

        private CharSeqImpl(int index) {
            assert index >= 0 && index < MappedCharSeqList.this.size;
            this.index = index;
            // With ends {3, 5}, string 1 gets start 3, end 5, length 2.
            this.start = index > 0 ? offsetList.get(index - 1) : 0;
            this.end = offsetList.get(index);
        }

        @Override
        public char charAt(int index) {
            assert index >= 0 && index < length();
            return charList.get(start + index);
        }

        @Override
        public int length() {
            return end - start;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The range is cut from toString()'s result, so bounds follow String.substring rules.
            return toString().substring(start, end);
        }

    }

}
