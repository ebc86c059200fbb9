package org.zalnovik.common.collections;

/**
 * A <code>float</code> specific iterable interface.
 *
 * @see java.lang.Iterable
 */
public interface FloatIterable {

	/**
	 * Returns an iterator over a set of elements of type <code>float</code>.
	 *
	 * @return an iterator
	 */
	FloatIterator iterator();

}
