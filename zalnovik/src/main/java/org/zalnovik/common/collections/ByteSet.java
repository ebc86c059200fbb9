/*
 * Marks a ByteCollection as a set, adding no methods.
 */
package org.zalnovik.common.collections;

public interface ByteSet extends ByteCollection {
}
