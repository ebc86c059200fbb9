package org.zalnovik.common.collections;

/**
 * A <code>char</code> specific collection interface representing a set.
 */
public interface CharSet extends CharCollection {}
