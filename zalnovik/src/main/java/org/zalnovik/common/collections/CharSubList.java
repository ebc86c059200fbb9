/*
 * Presents a window of a backing CharList as a CharList of its own, starting at offset and holding
 * size values. Each access adds offset to a view index before passing it to the backing list, and
 * search hits come back by subtracting offset. The count is kept here, so it changes only through
 * this view's own add and remove methods. Nested windows from subList wrap this view, so offsets
 * add up along the chain.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

/**
 * A primitive, char specific implementation of {@link CharList}.
 *
 * <p>An instance of this class can be obtained by calling {@link CharList#subList(int, int)}.</p>
 */
class CharSubList implements CharList, RandomAccess {

	private CharList list;

	private int offset;

	/**
	 * Number of values in the window; valid view indices run from 0 to size - 1.
	 */
	private int size;

	/**
	 * Creates a new sublist for the specified list.
	 *
	 * @param list the list
	 * @param offset the offset from the beginning of the backing list
	 * @param length the length of the sublist
	 */
	CharSubList(CharList list, int offset, int length) {
		assert list != null;
		assert offset >= 0 && length >= 0 && offset + length <= list.size() :
				String.format("offset=%d length=%d size=%d", offset, length, list.size());

		this.list = list;
		this.offset = offset;
		this.size = length;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean add(char value) {
		// Appending inserts at the window's end, which lands just before whatever backing value
		// follows the window.
		return add(this.size, value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean add(int index, char value) {
		assert index >= 0 && index <= this.size : String.format("index=%d size=%d", index, this.size);

		// The count only grows when the backing list reports a change, so size matches the values
		// actually inside the window.
		boolean result = this.list.add(this.offset + index, value);
		if (result) {
			this.size++;
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(CharCollection coll) {
		assert coll != null;

		return addAll(this.size, coll);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(int index, CharCollection coll) {
		assert index >= 0 && index <= this.size : String.format("index=%d size=%d", index, this.size);
		assert coll != null;

		boolean result = false;

		CharIterator it = coll.iterator();
		while (it.hasNext()) {
			// index advances only after a successful insert, so values keep their iteration order;
			// inserting a then b at 1 puts a at 1 and b at 2.
			if (add(index, it.next())) {
				index++;
				result = true;
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {
		// One removeRange over [offset, offset + size) empties the window; an empty window makes
		// no call.
		if (this.size > 0) {
			this.list.removeRange(this.offset, this.offset + this.size);
			this.size = 0;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contains(char value) {
		return (indexOf(value) >= 0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean containsAll(CharCollection coll) {
		assert coll != null;

		boolean result = true;
		CharIterator it = coll.iterator();
		while (it.hasNext()) {
			if (!contains(it.next())) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public char get(int index) {
		assert index >= 0 && index < this.size : String.format("index=%d size=%d", index, this.size);

		return this.list.get(this.offset + index);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int indexOf(char value) {
		// An empty window has no valid fromIndex, so it answers -1 without searching.
		return ((this.size > 0) ? indexOf(value, 0) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int indexOf(char value, int fromIndex) {
		assert fromIndex >= 0 && fromIndex < this.size : String.format("fromIndex=%d size=%d", fromIndex, this.size);

		int i = this.list.indexOf(value, this.offset + fromIndex);
		// The backing search can run past the window's end, so a hit is mapped back only if it
		// falls inside: with offset 2 and size 3, a match at 7 gives -1 and one at 3 gives 1. A
		// not-found -1 fails the first test, since offset is never negative.
		return ((i >= this.offset && i < this.offset + this.size) ? (i - this.offset) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharIterator iterator() {
		// The iterator works on this view, so its positions are view-relative and its edits go
		// through this view's methods.
		return new CharListIter(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEmpty() {
		return (this.size == 0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int lastIndexOf(char value) {
		return ((this.size > 0) ? lastIndexOf(value, this.size - 1) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int lastIndexOf(char value, int fromIndex) {
		int i = this.list.lastIndexOf(value, this.offset + fromIndex);
		// The backward search can run below the window, so hits before offset are rejected the
		// same way.
		return ((i >= this.offset && i < this.offset + this.size) ? (i - this.offset) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharListIterator listIterator() {
		return listIterator(0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharListIterator listIterator(int index) {
		return new CharListIter(this, index);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean remove(char value) {
		boolean result = false;
		int i = indexOf(value);
		if (i >= 0) {
			removeAt(i);
			result = true;
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(CharCollection coll) {
		assert coll != null;

		boolean result = false;

		if (!coll.isEmpty()) {
			int j = 0;
			// Kept values are copied down to write index j, then the leftover tail is cut in one
			// removeRange; window [x, y, x] with coll {x} gives j = 1, keeps y and removes two.
			for (int i = 0; i < this.size; i++) {
				if (!coll.contains(this.list.get(this.offset + i))) {
					this.list.set(this.offset + j++, this.list.get(this.offset + i));
				}
			}
			if (j < this.size) {
				this.list.removeRange(this.offset + j, this.offset + this.size);
				result = true;
			}
			this.size = j;
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean retainAll(CharCollection coll) {
		assert coll != null;

		boolean result = false;

		// Same compaction as removeAll but keeping matches; with no empty-collection shortcut, an
		// empty coll clears the whole window.
		int j = 0;
		for (int i = 0; i < this.size; i++) {
			if (coll.contains(this.list.get(this.offset + i))) {
				this.list.set(this.offset + j++, this.list.get(this.offset + i));
			}
		}
		if (j < this.size) {
			this.list.removeRange(this.offset + j, this.offset + this.size);
			result = true;
		}
		this.size = j;

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeAt(int index) {
		assert index >= 0 && index < this.size : String.format("index=%d size=%d", index, this.size);

		this.list.removeAt(this.offset + index);
		this.size--;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeRange(int fromIndex, int toIndex) {
		assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= this.size :
				String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, this.size);

		boolean result = this.list.removeRange(this.offset + fromIndex, this.offset + toIndex);
		if (result) {
			this.size -= (toIndex - fromIndex);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(int index, char value) {
		assert index >= 0 && index < this.size : String.format("index=%d size=%d", index, this.size);

		this.list.set(this.offset + index, value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int size() {
		return this.size;
	}

	/**
	 * {@inheritDoc}
	 */
	public CharList subList(int fromIndex, int toIndex) {
		assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= this.size :
				String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, this.size);

		// The full range returns this view itself; any other range wraps this view, so each access
		// adds both offsets.
		return (fromIndex == 0 && toIndex == this.size) ? this :
				new CharSubList(this, fromIndex, toIndex - fromIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public char[] toArray() {
		return toArray(Arrays.EMPTY_CHAR_ARRAY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public char[] toArray(char[] result) {
		assert result != null;

		// A too-short array is replaced by one of exactly size; a longer one is filled from 0 and
		// its remaining slots are left as they were.
		if (result.length < this.size) {
			result = new char[this.size];
		}
		for (int i = 0; i < this.size; i++) {
			result[i] = this.list.get(this.offset + i);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return Collections.toString(this);
	}

}
