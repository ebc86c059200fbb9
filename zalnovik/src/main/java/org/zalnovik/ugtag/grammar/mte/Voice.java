package org.zalnovik.ugtag.grammar.mte;

import java.util.Locale;

/**
 * Стан дієслова:
 * <br>
 * <ul>
 * <li>{@link #ACTIVE активний стан}</li>
 * <li>{@link #PASSIVE пасивний стан}</li>
 * </ul>
 */
public enum Voice implements MTEAttributeValue {

    /**
     * Активний стан. Дієприкметники активного стану:
     * <i>пиш≈уч≈ий, читав≈ший</i>.
     */
    ACTIVE,
    
    /**
     * Пасивний стан. Дієприкметники страдальницького стану:
     * <i>написан≈ий, прочитан≈ий</i>.
     */
    PASSIVE;
    
    private final String I18N_DISPLAY_NAME;
    
    private final String I18N_CODE;
        
    {
      // Builds keys such as "Voice.PASSIVE.code". If a constant were given its own body,
      // getClass() would return an anonymous subclass and the keys would change.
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
      // Reads the default locale at each call instead of caching the resolved code.
      return getCode(Locale.getDefault());
    }
}
