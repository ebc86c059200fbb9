package org.zalnovik.common.collections;

/**
 * A primitive, char specific implementation of {@link CharListIterator}.
 * 
 * <p>An instance of this class can be obtained by calling {@link CharList#listIterator()} or
 * {@link CharList#listIterator(int)}.</p>
 * 
 * <p>This class is <em>not</em> thread-safe.</p>
 */
class CharListIter implements CharListIterator {

	private final CharList	list;

	private int				position;

	/**
	 * -1 means no element may be removed or set. This holds before the first next() or previous(),
	 * and after an add() or remove().
	 */
	private int				lastIndex	= -1;

	/**
	 * Creates a new iterator for the specified list.
	 * 
	 * @param list the list
	 */
	CharListIter(CharList list) {
		this(list, 0);
	}

	/**
	 * Creates a new iterator for the specified list.
	 * 
	 * @param list the list
	 * @param index the index
	 */
	CharListIter(CharList list, int index) {
		assert list != null;
		assert index >= 0 && index <= list.size() : String.format("index=%d size=%d", index, list.size());

		this.list = list;
		this.position = index;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(char value) {
		assert position >= 0 && position <= list.size() : String.format("position=%d size=%d", position, list.size());

		// The value goes in before the cursor, and the post-increment moves past it, so the next
		// call to next() still returns the element it would have returned before the insert.
		list.add(position++, value);
		// Clearing lastIndex makes a following remove() or set() trip its assertion instead of
		// acting on a shifted slot.
		lastIndex = -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasNext() {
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
	public char next() {
		assert position >= 0 && position < list.size() : String.format("position=%d size=%d", position, list.size());

		char result = list.get(position);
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
	public char previous() {
		assert position > 0 && position <= list.size() : String.format("position=%d size=%d", position, list.size());

		int i = position - 1;
		char result = list.get(i);
		position = i;
		// After previous(), lastIndex equals the new position, so remove() leaves position
		// unchanged in that case.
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
		// Only an element returned by next() lies before the cursor. Removing it shifts the
		// cursor's element left by one.
		if (lastIndex < position) {
			position--;
		}
		lastIndex = -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(char value) {
		assert lastIndex >= 0 && lastIndex < list.size() : String.format("lastIndex=%d size=%d", lastIndex, list.size());

		list.set(lastIndex, value);
	}

}
