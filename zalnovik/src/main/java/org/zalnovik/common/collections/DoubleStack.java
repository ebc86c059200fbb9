package org.zalnovik.common.collections;

import org.zalnovik.common.util.Arrays;

/**
 * A stack of primitive <code>double</code> values.
 * 
 * <p>This class is <em>not</em> thread-safe.</p>
 */
public class DoubleStack {

	/**
	 * Starts as the shared empty array. Every push copies the array first, so the shared instance
	 * is never written.
	 */
	private double[]	data	= Arrays.EMPTY_DOUBLE_ARRAY;

	private int		size	= 0;

	/**
	 * Removes all of the elements from the stack.
	 */
	public void clear() {
		// Old values stay in the array and are overwritten by later pushes.
		this.size = 0;
	}

	/**
	 * Reallocates the backing array so that it holds at least the specified
	 * number of elements, growing it to twice the current size plus one.
	 * 
	 * @param size the minimum size
	 */
	private void ensureCapacity(int size) {
		assert size >= 0;

		// For example, size 3 gives a new length of 7. The requested size is used only when it is
		// larger.
		int newSize = this.size * 2 + 1;

		if (size > newSize) {
			newSize = size;
		}

		this.data = java.util.Arrays.copyOf(data, newSize);
	}

	/**
	 * Returns <code>true</code> if this stack contains no elements.
	 * 
	 * @return <code>true</code> if this stack contains no elements; <code>
	 * false</code> otherwise
	 */
	public boolean isEmpty() {
		return (this.size == 0);
	}

	/**
	 * Returns the element at the top of this stack without removing it. The
	 * stack must not be empty.
	 * 
	 * @return the element at the top of this stack
	 */
	public double peek() {
		assert this.size > 0;

		return this.data[this.size - 1];
	}

	/**
	 * Removes the element at the top of this stack and returns it. The stack
	 * must not be empty.
	 * 
	 * @return the element at the top of this stack
	 */
	public double pop() {
		assert this.size > 0;

		// Pre-decrementing reads the top slot, size - 1, and shrinks the stack in one step.
		return this.data[--this.size];
	}

	/**
	 * Pushes the element on to this stacks.
	 * 
	 * @param element the element to be pushed
	 */
	public void push(double element) {
		ensureCapacity(this.size + 1);

		this.data[this.size++] = element;
	}

}
