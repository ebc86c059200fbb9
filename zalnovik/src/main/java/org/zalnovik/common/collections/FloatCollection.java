package org.zalnovik.common.collections;

/**
 * A <code>float</code> specific collection interface.
 *
 * @see java.util.Collection
 */
public interface FloatCollection extends FloatIterable {

	/**
	 * Adds the specified element to this collection.
	 *
	 * @param value the element
	 *
	 * @return <code>true</code> if this collection changed as a result of the add, <code>false</code> otherwise
	 *
	 * @see java.util.Collection#add(Object)
	 */
	boolean add(float value);

	/**
	 * Adds all of the elements in the specified collection to this collection.
	 *
	 * @param coll the collection
	 *
	 * @return <code>true</code> if this collection changed as a result of the add, <code>false</code> otherwise
	 */
	boolean addAll(FloatCollection coll);

	/**
	 * Removes all of the elements from this collection (optional operation).
	 *
	 * @see java.util.Collection#clear()
	 */
	void clear();

	/**
	 * Returns <code>true</code> if this collection contains the specified element.
	 *
	 * @param value the element
	 *
	 * @return <code>true</code> if this collection contains the element, <code>false</code> otherwise
	 *
	 * @see java.util.Collection#contains(Object)
	 */
	boolean contains(float value);

	/**
	 * Returns <code>true</code> if this collection contains all of the elements in the specified collection.
	 *
	 * @param coll the collection
	 *
	 * @return <code>true</code> if this collection contains all of the elements, <code>false</code> otherwise
	 *
	 * @see java.util.Collection#containsAll(Collection)
	 */
	boolean containsAll(FloatCollection coll);

	/**
	 * Returns <code>true</code> if this collection contains no elements.
	 *
	 * @return <code>true</code> if this collection contains no elements, <code>false</code> otherwise
	 *
	 * @see java.util.Collection#isEmpty()
	 */
	boolean isEmpty();

	/**
	 * Removes the first matching instance of the specified element from this collection (optional operation).
	 *
	 * @see java.util.Collection#remove(Object)
	 *
	 * @param value the element
	 *
	 * @return <code>true</code> if this collection changed as a result of the remove, <code>false</code> otherwise
	 */
	boolean remove(float value);

	/**
	 * Removes all of the elements in the specified collection from this collection (optional operation).
	 *
	 * @see java.util.Collection#removeAll(Collection)
	 *
	 * @param coll the collection
	 *
	 * @return <code>true</code> if this collection changed as a result of the remove, <code>false</code> otherwise
	 */
	boolean removeAll(FloatCollection coll);

	/**
	 * Retains only the elements in this collection that are contained in the specified collection (optional
	 * operation).
	 *
	 * @see java.util.Collection#retainAll(Collection)
	 *
	 * @param coll the collection
	 *
	 * @return <code>true</code> if this collection changed as a result of the remove, <code>false</code> otherwise
	 */
	boolean retainAll(FloatCollection coll);

	/**
	 * Returns the number of elements in this collection.
	 *
	 * @see java.util.Collection#size()
	 *
	 * @return the elements count in the collection
	 */
	int size();

	/**
	 * Returns an array containing all of the elements in this collection.
	 *
	 * @see java.util.Collection#toArray()
	 *
	 * @return the array
	 */
	float[] toArray();

	/**
	 * Returns an array containing all of the elements in this collection.
	 *
	 * @see java.util.Collection#toArray(Object[])
	 *
	 * @param array the array
	 *
	 * @return the array or a new array
	 */
	float[] toArray(float[] array);

}
