/*
 * Extends the forward float iterator with backward moves, index queries and edits at the cursor.
 */
package org.zalnovik.common.collections;

public interface FloatListIterator extends FloatIterator {
    public void add(float value);
    public boolean hasPrevious();
    public int nextIndex();
    public float previous();
    public int previousIndex();
    public void set(float value);
}
