/*
 * Static helpers that position AWT components: maximize stretches a window over the screen, align
 * places a component inside a rectangle by horizontal and vertical alignment, and center is align
 * with CENTER and MIDDLE, while the forms without a rectangle take it from the parent or the
 * screen.
 */
package org.zalnovik.common.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

public final class Components {

    private Components() {
    }

    public static void maximize(Window window) {
        assert window != null;

        // Uses the full screen size from the origin, with no insets subtracted.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        window.setBounds(0, 0, screenSize.width, screenSize.height);
    }

    public static void align(Component comp, Rectangle rect, HorizontalAlign halign,
                             VerticalAlign valign) {
        assert comp != null;
        assert rect != null;
        assert halign != null;
        assert valign != null;

        // Offsets use the component's current size, so it should already be sized; e.g. rect x 10,
        // width 100 and component width 40 give CENTER x 10 + 30 = 40 and RIGHT x 70, integer
        // division rounds toward zero, and a wider component gets a negative offset.
        int x = rect.x;
        switch(halign) {
        case LEFT:
            break;
        case CENTER:
            x += (rect.width - comp.getWidth()) / 2;
            break;
        case RIGHT:
            x += rect.width - comp.getWidth();
            break;
        default:
            assert false;
        }

        int y = rect.y;
        switch(valign) {
        case TOP:
            break;
        case MIDDLE:
            y += (rect.height - comp.getHeight()) / 2;
            break;
        case BOTTOM:
            y += rect.height - comp.getHeight();
            break;
        default:
            assert false;
        }

        comp.setLocation(x, y);
    }

    public static void align(Component comp, HorizontalAlign halign,
                             VerticalAlign valign) {
        assert comp != null;
        assert halign != null;
        assert valign != null;

        Container parent = comp.getParent();
        // A window is placed in screen coordinates, so it uses its owner's bounds; other
        // components use the parent's size at origin 0,0 because their location is relative to the
        // parent.
        align(comp,
              parent != null?
                (comp instanceof Window ? parent.getBounds() : new Rectangle(parent.getSize())) :
                new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()),
              halign,
              valign);
    }

    public static void center(Component comp, Rectangle rect) {
        assert comp != null;
        assert rect != null;

        align(comp, rect, HorizontalAlign.CENTER, VerticalAlign.MIDDLE);
    }

    public static void center(Component comp) {
        assert comp != null;

        align(comp, HorizontalAlign.CENTER, VerticalAlign.MIDDLE);
    }
}
