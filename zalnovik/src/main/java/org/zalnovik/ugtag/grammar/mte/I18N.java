package org.zalnovik.ugtag.grammar.mte;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Localized strings of this package, from its bundle {@code messages}.
 */
final class I18N {

    /**
     * Derived from the package name, so the bundle must sit in this same package under the base
     * name "messages".
     */
    private static final String BUNDLE_NAME = I18N.class.getPackage().getName() + ".messages";

    private I18N() {
    }

    static String getString(Locale locale, String key) {
        // The bundle is looked up on every call. A missing bundle or key throws
        // MissingResourceException rather than returning null.
        return ResourceBundle.getBundle(BUNDLE_NAME, locale).getString(key);
    }
}
