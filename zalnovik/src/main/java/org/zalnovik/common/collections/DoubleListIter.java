package org.zalnovik.common.collections;

import java.util.NoSuchElementException;

/**
 * A primitive, <code>double</code> specific implementation of {@link DoubleListIterator}.
 * 
 * <p>An instance of this class can be obtained by calling {@link DoubleList#listIterator()} or
 * {@link DoubleList#listIterator(int)}.</p>
 * 
 * <p>This class is <em>not</em> thread-safe.</p>
 */
class DoubleListIter implements DoubleListIterator {

	/**
	 * The cursor sits between elements: next() reads index position and previous() reads position
	 * - 1.
	 */
	private final DoubleList	list;

	private int					position;

	/**
	 * -1 means no element has been returned since the last add or remove, so remove() and set()
	 * have nothing to act on.
	 */
	private int					lastIndex	= -1;

	/**
	 * Creates a new iterator for the specified list.
	 * 
	 * @param list the list
	 */
	DoubleListIter(DoubleList list) {
		this(list, 0);
	}

	/**
	 * Creates a new iterator for the specified list.
	 * 
	 * @param list the list
	 * @param index the index
	 */
	DoubleListIter(DoubleList list, int index) {
		assert list != null;
		assert index >= 0 && index <= list.size() : String.format("index=%d size=%d", index, list.size());

		this.list = list;
		this.position = index;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(double value) {
		assert position >= 0 && position <= list.size() : String.format("position=%d size=%d", position, list.size());

		// The value goes in before the cursor, so the next call to next() returns the element it
		// would have returned anyway.
		list.add(position++, value);
		lastIndex = -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasNext() {
		// The list size is read on every call, so elements added or removed through the list are
		// counted.
		return (position < list.size());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasPrevious() {
		return (position > 0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double next() {
		assert position >= 0 && position < list.size() : String.format("position=%d size=%d", position, list.size());

		double result = list.get(position);
		lastIndex = position++;
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int nextIndex() {
		return position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double previous() {
		assert position > 0 && position <= list.size() : String.format("position=%d size=%d", position, list.size());
		if (position <= 0) {
			throw new NoSuchElementException();
		}

		int i = position - 1;
		double result = list.get(i);
		position = i;
		lastIndex = i;
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int previousIndex() {
		return position - 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove() {
		assert lastIndex >= 0 && lastIndex < list.size() : String.format("lastIndex=%d size=%d", lastIndex, list.size());

		list.removeAt(lastIndex);
		// After next() the removed element was left of the cursor, so the cursor steps back one.
		// After previous() it was at the cursor, so the cursor stays.
		if (lastIndex < position) {
			position--;
		}
		lastIndex = -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(double value) {
		assert lastIndex >= 0 && lastIndex < list.size() : String.format("lastIndex=%d size=%d", lastIndex, list.size());
		if (lastIndex < 0) {
			throw new IllegalStateException();
		}

		// lastIndex is kept, so set() may be repeated on the same element.
		list.set(lastIndex, value);
	}

}
