/*
 * Grammatical cases used as attribute values, in the declared order of the seven constants. Each
 * constant resolves its display name and code through I18N.getString.
 */
package org.zalnovik.ugtag.grammar.mte;

import java.util.Locale;

public enum Case implements MTEAttributeValue {
    NOMINATIVE, GENITIVE, DATIVE, ACCUSATIVE, INSTRUMENTAL, LOCATIVE, VOCATIVE;
    
    /**
     * GENITIVE reads Case.GENITIVE.displayName and Case.GENITIVE.code.
     */
    private final String I18N_DISPLAY_NAME = getClass().getSimpleName() + "." + name() + ".displayName";
    private final String I18N_CODE = getClass().getSimpleName() + "." + name() + ".code";
    
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }
    
    public String getDisplayName(Locale locale) {
        return I18N.getString(locale, I18N_DISPLAY_NAME);
    }
    
    public String getCode(Locale locale) {
        return I18N.getString(locale, I18N_CODE);
    }

    /**
     * Reads Locale.getDefault() on every call, so the code follows any later change to the default
     * locale.
     */
    public String getCode() {
        return getCode(Locale.getDefault());
    }
}
