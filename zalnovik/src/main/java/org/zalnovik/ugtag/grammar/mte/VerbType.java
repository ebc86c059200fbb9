/*
 * Lists the two verb types, main and auxiliary; each looks up its localized display name and code
 * in I18N under keys built from the enum and constant names, and the no-argument getters use the
 * default locale.
 */
package org.zalnovik.ugtag.grammar.mte;

import java.util.Locale;

/**
 * Вид дієслова:
 * <br>
 * <ul>
 * <li>{@link #MAIN основний дієслово}</li>
 * <li>{@link #AUXILLIARY допоміжне дієслово}</li>
 * </ul>
 */
public enum VerbType implements MTEAttributeValue {

    /**
     * Основний чи самостійне дієслово.
     */
    MAIN,
    
    /**
     * Допоміжне дієслово.
     */
    AUXILLIARY;
    
    private final String I18N_DISPLAY_NAME;
    
    private final String I18N_CODE;
        
    {
      // For AUXILLIARY this yields the keys "VerbType.AUXILLIARY.displayName" and
      // "VerbType.AUXILLIARY.code".
      I18N_DISPLAY_NAME = this.getClass().getSimpleName() + "." + name() + ".displayName";
      I18N_CODE = this.getClass().getSimpleName() + "." + name() + ".code";
    }
    
    @Override
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }
    
    @Override
    public String getDisplayName(Locale locale) {
        return I18N.getString(locale, I18N_DISPLAY_NAME);
    }
    
    public String getCode(final Locale locale) {
      return I18N.getString(locale, I18N_CODE);
    }
    
    public String getCode() {
      return getCode(Locale.getDefault());
    }
}
