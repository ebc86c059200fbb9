package org.zalnovik.common.collections;

/**
 * A <code>double</code> specific collection interface representing a set.
 */
public interface DoubleSet extends DoubleCollection {}
