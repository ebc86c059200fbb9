package org.zalnovik.common.util;

import java.util.Locale;

/**
 * An object that has a human-readable name.
 */
public interface Displayable {

    /**
     * Returns the name of this object in the default locale.
     */
    String getDisplayName();

    /**
     * Returns the name of this object in the given locale.
     */
    String getDisplayName(Locale locale);
}
