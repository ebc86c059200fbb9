package org.zalnovik.common.collections;

import java.util.Collection;

/**
 * An interface for maps from <code>char</code> keys to values of type <code>V</code>.
 *
 * @param <V> the type of values maintained by the map
 *
 * @see java.util.Map
 */
public interface CharMap<V> {

	/**
	 * Represents a mapping entry in the map.
	 *
	 * @param <V> the type of value maintained by the map
	 *
	 * @see java.util.Map.Entry
	 */
	public interface Entry<V> {

		/**
		 * Returns the key of this map entry.
		 *
		 * @return the key
		 */
		 char getKey();

		/**
		 * Returns the value of this map entry.
		 *
		 * @return the value
		 */
		 V getValue();

		/**
		 * Sets the value of this map entry.
		 *
		 * @param value the value
		 *
		 * @return the previous value, or null
		 */
		 V setValue(V value);

	}

	/**
	 * Removes all of the mappings from this map
	 */
	void clear();

	/**
	 * Returns true if this map contains a mapping for the specified key.
	 *
	 * @param key the key
	 *
	 * @return true if the key exists in the map, false otherwise
	 */
	boolean containsKey(char key);

	/**
	 * Returns true if this map maps one or more keys to the specified value.
	 *
	 * @param value the value
	 *
	 * @return true if the value exists in the map, false otherwise
	 */
	boolean containsValue(V value);

	/**
	 * Returns the value to which the specified key is mapped.
	 *
	 * @param key the key
	 *
	 * @return the mapped value, or null
	 */
	V get(char key);

	/**
	 * Returns true if this map contains no key-value mappings.
	 *
	 * @return true if this map contains no key-value mappings
	 */
	boolean isEmpty();

	/**
	 * Returns a set view of the keys contained in this map.
	 *
	 * @return a set view of the keys contained in this map
	 *
	 * @see java.util.Map#keySet()
	 */
	CharSet keySet();

	/**
	 * Associates the specified value with the specified key in this map.
	 *
	 * @param key the key
	 * @param value the value
	 *
	 * @return the previous value, or null
	 */
	V put(char key, V value);

	/**
	 * Copies all of the mappings from the specified map to this map.
	 *
	 * @param other the map
	 *
	 * @see java.util.Map#putAll(Map)
	 */
	void putAll(CharMap<? extends V> other);

	/**
	 * Removes the mapping for the specified key from this map.
	 *
	 * @param key the key
	 *
	 * @return the previous value, or null
	 */
	V remove(char key);

	/**
	 * Returns the number of key-value mappings in this map.
	 *
	 * @return the map size
	 *
	 * @see java.util.Map#size()
	 */
	int size();

	/**
	 * Returns a collection view of the values contained in this map.
	 *
	 * @return a collection view of the values contained in this map
	 *
	 * @see java.util.Map#values()
	 */
	Collection<V> values();

}
