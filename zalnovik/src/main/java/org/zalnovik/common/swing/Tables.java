/*
 * Class with only a private constructor, so it cannot be instantiated.
 */
package org.zalnovik.common.swing;

public final class Tables {
    private Tables() {
    }
}
