/*
 * Pairs the enumeration class an attribute comes from with the values a part of speech may take
 * from it. The display name is looked up in the package bundle under the class's simple name plus
 * ".displayName". indexOfValue compares by equals and gives -1 for a value that is not present.
 */
package org.zalnovik.ugtag.grammar.mte;

import java.util.Arrays;
import java.util.Locale;

import org.zalnovik.ugtag.grammar.Attribute;
import org.zalnovik.ugtag.grammar.AttributeValue;

/**
 * An attribute of MTE grammar: the values of one enumeration
 * (such as {@link Case}) that a part of speech may take.
 */
final class MTEAttribute implements Attribute {

    private final Class<?> type;
    private final MTEAttributeValue[] values;

    public MTEAttribute(Class<?> type, MTEAttributeValue... values) {
        assert type != null && values != null;
        this.type = type;
        // Kept as passed, and getValues returns this same array, so a change made through either
        // one shows in this attribute.
        this.values = values;
    }

    public MTEAttributeValue[] getValues() {
        return values;
    }

    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }

    public String getDisplayName(Locale locale) {
        return I18N.getString(locale, type.getSimpleName() + ".displayName");
    }

    public int getValueCount() {
        return values.length;
    }

    public AttributeValue getValue(int index) {
        return values[index];
    }

    public int indexOfValue(AttributeValue value) {
        return Arrays.asList(values).indexOf(value);
    }
}
