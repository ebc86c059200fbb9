package org.zalnovik.common.collections;

/**
 * A hash interface for implementing primitive <code>double</code> hash functions.
 */
public interface DoubleHash {

	/**
	 * Returns a hash (integer number) for the specified value
	 *
	 * @param value the value
	 *
	 * @return the hash value
	 */
	int hash(double value);

}
