package org.zalnovik.common.collections;

/**
 * A hash interface for implementing primitive <code>float</code> hash functions.
 */
public interface FloatHash {

	/**
	 * Returns a hash (integer number) for the specified value
	 *
	 * @param value the value
	 *
	 * @return the hash value
	 */
	int hash(float value);

}
