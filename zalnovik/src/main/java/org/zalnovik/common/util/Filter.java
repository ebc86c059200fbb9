package org.zalnovik.common.util;

/**
 * Decides which objects to accept.
 */
public interface Filter<T> {

    /**
     * Returns true when obj is accepted, false otherwise.
     */
    boolean accept(T obj);
}
