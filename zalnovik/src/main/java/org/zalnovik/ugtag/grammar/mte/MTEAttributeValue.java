package org.zalnovik.ugtag.grammar.mte;

import java.util.Locale;

import org.zalnovik.ugtag.grammar.AttributeValue;

/**
 * Package-private, so only types in this package can implement it. MTETagset appends
 * getCode(locale) for each attribute slot of a tag.
 */
interface MTEAttributeValue extends AttributeValue {

    /**
     * Returns the string representation of this value
     * in the specified locale.
     * @param locale the locale to use during conversion
     * from <code>AttributeValue</code> to string 
     * @return the string representation of this value
     *    in the specified locale
     */
    String getCode(Locale locale);

    /**
     * Returns the string representation of this value
     * using the default locale.
     * @return the string representation of this value
     *    using the default locale 
     */
    String getCode();
}
