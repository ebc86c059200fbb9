package org.zalnovik.common.collections;

/**
 * A <code>double</code> specific iterable interface.
 *
 * @see java.lang.Iterable
 */
public interface DoubleIterable {

	/**
	 * Returns an iterator over a set of elements of type <code>double</code>.
	 *
	 * @return an iterator
	 */
	DoubleIterator iterator();

}
