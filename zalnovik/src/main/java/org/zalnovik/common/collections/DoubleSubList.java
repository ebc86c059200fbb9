/*
 * Exposes a range of a backing DoubleList, beginning at offset and size values long, through the
 * DoubleList interface. Reads, writes and searches shift indices by offset and delegate to the
 * backing list; searches that overshoot are mapped back or rejected. The window's length lives in
 * this object and is adjusted only by this view's own inserts and removals. A subList of this view
 * wraps it again, so offsets are added at each level.
 */
package org.zalnovik.common.collections;

import java.util.RandomAccess;

import org.zalnovik.common.util.Arrays;

/**
 * A primitive, <code>double</code> specific implementation of {@link DoubleList}.
 *
 * <p>An instance of this class can be obtained by calling {@link DoubleList#subList(int, int)}.</p>
 */
class DoubleSubList implements DoubleList, RandomAccess {

	private DoubleList list;

	/**
	 * Backing index of the window's first value; view index i maps to backing index offset + i.
	 */
	private int offset;

	private int size;

	/**
	 * Creates a new sublist for the specified list.
	 *
	 * @param list the list
	 * @param offset the offset from the beginning of the backing list
	 * @param length the length of the sublist
	 */
	DoubleSubList(DoubleList list, int offset, int length) {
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
	public boolean add(double value) {
		// Inserts at the window's end rather than the backing list's end.
		return add(this.size, value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean add(int index, double value) {
		assert index >= 0 && index <= this.size : String.format("index=%d size=%d", index, this.size);

		// The window grows only when the backing insert reports a change.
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
	public boolean addAll(DoubleCollection coll) {
		assert coll != null;

		return addAll(this.size, coll);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(int index, DoubleCollection coll) {
		assert index >= 0 && index <= this.size : String.format("index=%d size=%d", index, this.size);
		assert coll != null;

		boolean result = false;

		DoubleIterator it = coll.iterator();
		while (it.hasNext()) {
			// Moving index past each inserted value keeps the collection's order; a rejected value
			// leaves index unchanged.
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
		if (this.size > 0) {
			// Clears only the backing values in [offset, offset + size), leaving those outside the
			// window in place.
			this.list.removeRange(this.offset, this.offset + this.size);
			this.size = 0;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contains(double value) {
		return (indexOf(value) >= 0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean containsAll(DoubleCollection coll) {
		assert coll != null;

		boolean result = true;
		DoubleIterator it = coll.iterator();
		while (it.hasNext()) {
			// Stops at the first missing value; an empty coll gives true.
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
	public double get(int index) {
		assert index >= 0 && index < this.size : String.format("index=%d size=%d", index, this.size);

		return this.list.get(this.offset + index);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int indexOf(double value) {
		// Searching from 0 needs at least one value, so an empty window answers -1 directly.
		return ((this.size > 0) ? indexOf(value, 0) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int indexOf(double value, int fromIndex) {
		assert fromIndex >= 0 && fromIndex < this.size : String.format("fromIndex=%d size=%d", fromIndex, this.size);

		int i = this.list.indexOf(value, this.offset + fromIndex);
		// Backing hits beyond offset + size are outside the window and give -1; with offset 4 and
		// size 2, a hit at 5 gives 1.
		return ((i >= this.offset && i < this.offset + this.size) ? (i - this.offset) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DoubleIterator iterator() {
		return new DoubleListIter(this);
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
	public int lastIndexOf(double value) {
		// Starts the backward search at the window's last value.
		return ((this.size > 0) ? lastIndexOf(value, this.size - 1) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int lastIndexOf(double value, int fromIndex) {
		int i = this.list.lastIndexOf(value, this.offset + fromIndex);
		// Backing hits below offset lie before the window and give -1.
		return ((i >= this.offset && i < this.offset + this.size) ? (i - this.offset) : -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DoubleListIterator listIterator() {
		return listIterator(0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DoubleListIterator listIterator(int index) {
		return new DoubleListIter(this, index);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean remove(double value) {
		boolean result = false;
		int i = indexOf(value);
		if (i >= 0) {
			// Removes only the first occurrence, found through this view's indexOf.
			removeAt(i);
			result = true;
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(DoubleCollection coll) {
		assert coll != null;

		boolean result = false;

		// With nothing to remove the scan is skipped, size is untouched and false is returned.
		if (!coll.isEmpty()) {
			int j = 0;
			for (int i = 0; i < this.size; i++) {
				// Survivors are copied down to the write index j in order, so the window stays
				// contiguous before its tail is cut.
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
	public boolean retainAll(DoubleCollection coll) {
		assert coll != null;

		boolean result = false;

		// Matches are compacted to the front; an empty coll keeps nothing and clears the window.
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
		// Each removal shortens the window by one.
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
			// Size shrinks by toIndex - fromIndex only when the backing list reports a change.
			this.size -= (toIndex - fromIndex);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(int index, double value) {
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
	public DoubleList subList(int fromIndex, int toIndex) {
		assert fromIndex >= 0 && toIndex >= fromIndex && toIndex <= this.size :
				String.format("fromIndex=%d toIndex=%d size=%d", fromIndex, toIndex, this.size);

		// The whole range yields this view; a strict range becomes a view of this view, with
		// indices relative to it.
		return (fromIndex == 0 && toIndex == this.size) ? this :
				new DoubleSubList(this, fromIndex, toIndex - fromIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double[] toArray() {
		return toArray(Arrays.EMPTY_DOUBLE_ARRAY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double[] toArray(double[] result) {
		assert result != null;

		// Allocates exactly size slots only when the given array is too short; otherwise the
		// caller's array is filled in place from index 0.
		if (result.length < this.size) {
			result = new double[this.size];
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
