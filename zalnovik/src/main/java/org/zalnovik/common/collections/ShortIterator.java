/*
 * Steps through primitive short values without boxing them into Short objects.
 */
package org.zalnovik.common.collections;

public interface ShortIterator
{
    boolean hasNext();

    short next();

    void remove();
}
