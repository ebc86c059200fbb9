/*
 * Marks an int collection as a set; it declares no members of its own.
 */
package org.zalnovik.common.collections;

public interface IntSet extends IntCollection {
}
