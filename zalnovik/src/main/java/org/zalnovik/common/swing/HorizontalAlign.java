/*
 * Horizontal placement choices that Components.align turns into an x offset.
 */
package org.zalnovik.common.swing;

public enum HorizontalAlign {
    LEFT,
    CENTER,
    RIGHT
}
