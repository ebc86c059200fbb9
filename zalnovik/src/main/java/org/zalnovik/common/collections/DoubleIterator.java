package org.zalnovik.common.collections;

/**
 * A primitive, <code>double</code> specific implementation of {@link java.util.Iterator}.
 * 
 * @see java.util.Iterator
 */
public interface DoubleIterator {

	/**
	 * Returns <code>true</code> if the iteration has more values.
	 * 
	 * @see java.util.Iterator#hasNext()
	 * 
	 * @return <code>true</code> if the iteration has more values
	 */
	boolean hasNext();

	/**
	 * Returns the next value in the iteration.
	 * 
	 * @see java.util.Iterator#next()
	 * 
	 * @return the next value in the iteration
	 * 
	 * @throws NoSuchElementException if the iteration has no more values
	 */
	double next();

	/**
	 * Removes from the underlying collection the last element returned by the iterator (optional operation).
	 * 
	 * @see java.util.Iterator#remove()
	 * 
	 * @throws UnsupportedOperationException if the {@code remove} operation is not supported by this iterator
	 * @throws IllegalStateException if the {@code next} method has not yet been called, or the {@code remove} method has
	 *             already been called after the last call to the {@code next} method
	 */
	void remove();

}
