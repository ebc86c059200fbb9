/*
 * Marks a float collection as a set; it declares no members of its own.
 */
package org.zalnovik.common.collections;

public interface FloatSet extends FloatCollection {
}
