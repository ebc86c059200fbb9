package org.zalnovik.common.collections;

/**
 * A primitive <code>float</code> comparator interface.
 */
public interface FloatComparator {

	/**
	 * Compares its two arguments for order.  Returns a negative integer, zero, or a positive integer as the first
	 * argument is less than, equal to, or greater than the second.
	 *
	 * @param first the first value
	 * @param second the second value
	 *
	 * @return a negative integer, zero, or a positive integer if the first argument is less than, equal to, or
	 * greater than the second
	 *
	 * @see java.util.Comparator#compare(Object, Object)
	 */
	int compare(float first, float second);

}
