package org.zalnovik.common.collections;

/**
 * An interface that represents a sequence of {@code double} values.
 * 
 * <p>
 * The implementing class should ensure that the {@code size} calculated using the number of values returned by
 * {@link #iterator()}, and {@code size} returned by {@link #size()} is the same.
 * </p>
 * 
 * @see java.util.List
 */
public interface DoubleList extends DoubleCollection {

	/**
	 * Inserts the specified element at the specified position in this list.
	 * 
	 * @param index the index
	 * @param value the element
	 * 
	 * @return {@code true} if the list changed after this call, {@code false} otherwise
	 * 
	 * @see java.util.List#add(int, Object)
	 * 
	 * @throws IndexOutOfBoundsException if the index is out of range
	 *             (<tt>index &lt; 0 || index &gt; size()</tt>)
	 * @throws UnsupportedOperationException if the <tt>add</tt> operation is not supported by this list
	 * @throws IllegalArgumentException if some property of the specified element prevents it from being added to this
	 *             list
	 */
	boolean add(int index, double value);

	/**
	 * Inserts all of the elements in the specified collection into this list at the specified position (optional
	 * operation).
	 * 
	 * @param index the index at which to insert the first element from the specified collection
	 * @param coll the collection containing elements to be added to this list
	 * 
	 * @return <tt>true</tt> if this list changed as a result of the call
	 * 
	 * @see java.util.List#addAll(int, Collection)
	 * 
	 * @throws UnsupportedOperationException if the addAll operation is not supported by this list
	 * @throws NullPointerException if the specified collection is null
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>index &lt; 0 || index &gt; size()</tt>)
	 */
	boolean addAll(int index, DoubleCollection coll);

	/**
	 * Returns the element at the specified position in this list.
	 * 
	 * @param index the index
	 * 
	 * @return the element at the specified position in this list
	 * 
	 * @see java.util.List#get(int)
	 * 
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>index &lt; 0 || index &gt;= size()</tt>)
	 */
	double get(int index);

	/**
	 * Returns the index of the first occurrence of the specified element in this list, or -1 if this list does not contain the element.
	 * 
	 * @param value the value
	 * 
	 * @return the index of the first occurrence of the specified element in this
	 *         list, or {@code -1} if this list does not contain the element
	 * 
	 * @see java.util.List#indexOf(Object)
	 */
	int indexOf(double value);

	/**
	 * Returns the index of the first occurrence of the specified element in this list at or after the specified index,
	 * or -1 if this list does not contain the element.
	 * 
	 * <p>
	 * More formally, returns the lowest index {@code i} such that {@code (i>=fromIndex && get(i)==value)}, or -1 if
	 * there is no such index.
	 * </p>
	 * 
	 * @param value the value
	 * @param fromIndex starting at this index
	 * 
	 * @return the index of the first occurrence of the specified element in this
	 *         list at or after the specified index, or {@code -1} if this
	 *         list does not contain the element
	 * 
	 * @see java.util.List#indexOf(Object)
	 * 
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>index &lt; 0 || index &gt;= size()</tt>)
	 */
	int indexOf(double value, int fromIndex);

	/**
	 * Returns the index of the last occurrence of the specified element in this list, or -1 if this list does not contain the element.
	 * 
	 * <p>
	 * More formally, returns the highest index {@code i} such that {@code get(i)==value}, or
	 * -1 if there is no such index.
	 * </p>
	 * 
	 * <p>
	 * Implementation of {@code List} interface may provide better implementation for specific type of list using specific type of value.
	 * </p>
	 * 
	 * @param value the value
	 * 
	 * @return the index of the last occurrence of the specified element in this
	 *         list, or -1 if this list does not contain the element
	 * 
	 * @see java.util.List#lastIndexOf(Object)
	 */
	int lastIndexOf(double value);

	/**
	 * Returns the index of the last occurrence of the specified element in this list at or before the specified index,
	 * or -1 if this list does not contain the element.
	 * 
	 * <p>
	 * More formally, returns the highest index {@code i} such that {@code (i <= fromIndex && get(i)==value)}, or
	 * -1 if there is no such index.
	 * </p>
	 * 
	 * <p>
	 * Implementation of {@code List} interface may provide better implementation for specific type of list using
	 * specific type of value.
	 * </p>
	 * 
	 * @param value the value
	 * @param fromIndex starting at this index
	 * 
	 * @return the index of the last occurrence of the specified element in this
	 *         list at or before the specified index, or -1 if this list does
	 *         not contain the element
	 * 
	 * @see java.util.List#lastIndexOf(Object)
	 * 
	 * @throws IndexOutOfBoundsException if the index is out of range
	 *             (<tt>index &lt; 0 || index &gt;= size()</tt>)
	 */
	int lastIndexOf(double value, int fromIndex);

	/**
	 * Returns a list iterator over the elements in this list (in proper sequence).
	 * 
	 * @see java.util.List#listIterator()
	 * 
	 * @return a list iterator over the elements in this list (in proper sequence)
	 */
	DoubleListIterator listIterator();

	/**
	 * Returns a list iterator over the elements in this list (in proper sequence), starting at the specified position
	 * in this list.
	 * 
	 * @see java.util.List#listIterator(int)
	 * 
	 * @param index the index of the first element to be returned from the list iterator
	 * 
	 * @return a list iterator over the elements in this list (in proper sequence), starting at the specified position
	 *         in this list
	 * 
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>index &lt; 0 || index &gt; size()</tt>)
	 */
	DoubleListIterator listIterator(int index);

	/**
	 * Removes the element at the specified position in this list.
	 * 
	 * @param index the index
	 * 
	 * @throws UnsupportedOperationException if this list does not support the remove operation
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>index &lt; 0 || index &gt;= size()</tt>)
	 */
	void removeAt(int index);

	/**
	 * Removes from this list the elements between the specified {@code fromIndex}, inclusive, and the specified
	 * {@code toIndex}, exclusive.
	 * 
	 * <p>
	 * Shifts any succeeding elements to the left (reduces their index). This call shortens the list by <tt>toIndex -
	 * fromIndex</tt> elements.
	 * </p>
	 * 
	 * @param fromIndex the index of the first element to be removed
	 * @param toIndex the index after the last element to be removed
	 * 
	 * @return <tt>true</tt> if this list changed as a result of the call
	 * 
	 * @throws UnsupportedOperationException if this list does not support the remove operation
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>fromIndex &lt; 0 || toIndex &gt; size()
	 *             || fromIndex &gt; toIndex</tt>)
	 */
	boolean removeRange(int fromIndex, int toIndex);

	/**
	 * Replaces the element at the specified position in this list with the specified element.
	 * 
	 * @see java.util.List#set(int, Object)
	 * 
	 * @param index the index of the element to replace
	 * @param value the element to be stored at the specified position
	 * 
	 * @throws UnsupportedOperationException if the set operation is not supported by this list
	 * @throws IllegalArgumentException if some property of the specified element prevents it from being added to this
	 *             list
	 * @throws IndexOutOfBoundsException if the index is out of range (<tt>index &lt; 0 || index &gt;= size()</tt>)
	 */
	void set(int index, double value);

	/**
	 * Returns a view of the portion of this list between the specified fromIndex, inclusive, and the specified toIndex,
	 * exclusive.
	 * 
	 * <p>
	 * (If fromIndex and toIndex are equal, the returned list is empty.)
	 * </p>
	 * 
	 * <p>
	 * The returned list is backed in this list: non-structural changes in the returned list are reflected in this list,
	 * and vice-versa.
	 * </p>
	 * 
	 * <p>
	 * The returned list supports operations supported by this list.
	 * </p>
	 * 
	 * @param fromIndex the start index of the list
	 * @param toIndex the end index of the list
	 * 
	 * @return a view of the specified range within this list
	 * 
	 * @see java.util.List#subList(int, int)
	 * 
	 * @throws IndexOutOfBoundsException for an illegal endpoint index value (<tt>fromIndex &lt; 0 || toIndex &gt;
	 *             size || fromIndex &gt; toIndex</tt>)
	 */
	DoubleList subList(int fromIndex, int toIndex);

}
