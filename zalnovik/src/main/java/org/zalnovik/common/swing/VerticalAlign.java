/*
 * Vertical placement choices that Components.align turns into a y offset.
 */
package org.zalnovik.common.swing;

public enum VerticalAlign {
    TOP,
    MIDDLE,
    BOTTOM
}
