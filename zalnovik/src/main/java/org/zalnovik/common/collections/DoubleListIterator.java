package org.zalnovik.common.collections;

/**
 * An iterator interface that provides an efficient way of traversing a list of {@code double} values both forwardly and
 * backwardly.
 * 
 * @see DoubleIterator
 */
public interface DoubleListIterator extends DoubleIterator {

	/**
	 * Inserts the specified value into the list just before the position that the next call to {@link #next()} will
	 * return. If {@link #hasNext()} returns {@code false}, then the value is appended to the end of the list.
	 * 
	 * <p>
	 * If the underlying list does not support this operation, an {@link UnsupportedOperationException} will be thrown.
	 * </p>
	 * 
	 * @param value the value
	 * 
	 * @throws UnsupportedOperationException if the list iterator cannot add
	 */
	void add(double value);

	/**
	 * Returns {@code true} if the underlying list contains more values in the reverse direction.
	 * 
	 * @return {@code true} if the underlying list has values available in the reverse direction
	 */
	boolean hasPrevious();

	/**
	 * Returns the index of the value that would be returned by subsequent call to {@link #next()}. If the iterator is
	 * at the end of the list, {@code size()} is returned.
	 * 
	 * @return the index of the element that would be returned by the subsequent call to {@code next()} or {@code size()}
	 *         .
	 */
	int nextIndex();

	/**
	 * Returns the previous value in the list and moves the cursor position backwards.
	 * 
	 * @return the previous value in the list and moves the cursor position backwards.
	 * 
	 * @throws NoSuchElementException if the iterator is at the beginning of the list.
	 */
	double previous();

	/**
	 * Returns the index of the value that would be returned by subsequent call to {@link #previous()}. If the iterator
	 * is at the beginning of the list, {@code -1} is returned.
	 * 
	 * @return the index of the element that would be returned by the subsequent call to {@code previous()} or
	 *         {@code -1}.
	 */
	int previousIndex();

	/**
	 * Replaces the last value returned by {@link #next()} or {@link #previous()} with the specified value.
	 * 
	 * <p>
	 * If the underlying list does not support this operation, an {@link UnsupportedOperationException} will be thrown.
	 * </p>
	 * 
	 * @param value the value with which to replace the last value returned by {@code next()} or {@code previous()}.
	 * 
	 * @throws UnsupportedOperationException if the {@code set} operation is not supported
	 * @throws IllegalStateException if neither {@code next()} or {@code previous()} have been called
	 */
	void set(double value);

}
