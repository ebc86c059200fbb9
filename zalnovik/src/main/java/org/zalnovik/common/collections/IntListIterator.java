/*
 * Adds backward movement, index queries and edits at the cursor to the int iterator.
 */
package org.zalnovik.common.collections;

public interface IntListIterator extends IntIterator {
    public void add(int value);
    public boolean hasPrevious();
    public int nextIndex();
    public int previous();
    public int previousIndex();
    public void set(int value);
}
