/*
 * Marks a ShortCollection as a set; it declares no methods of its own.
 */
package org.zalnovik.common.collections;

public interface ShortSet extends ShortCollection
{
}
