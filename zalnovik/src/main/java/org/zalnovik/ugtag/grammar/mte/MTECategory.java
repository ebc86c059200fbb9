package org.zalnovik.ugtag.grammar.mte;

import java.util.Arrays;
import java.util.Locale;

import org.zalnovik.ugtag.grammar.Attribute;
import org.zalnovik.ugtag.grammar.Category;

/**
 * A part of speech of MTE grammar with its attributes, in the order
 * in which their codes follow the code of the part of speech in a tag.
 */
final class MTECategory implements Category {

    private final CategoryId id;
    private final MTEAttribute[] attributes;

    /**
     * The order of attributes fixes the position of each value in a tag of this category. Tag
     * definitions pair values with attributes by position only.
     */
    public MTECategory(CategoryId id, MTEAttribute... attributes) {
        assert id != null && attributes != null;
        this.id = id;
        this.attributes = attributes;
    }

    public CategoryId getId() {
        return id;
    }

    public String getCode(Locale locale) {
        return id.getCode(locale);
    }

    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }

    public String getDisplayName(Locale locale) {
        return id.getDisplayName(locale);
    }

    public int getAttributeCount() {
        return attributes.length;
    }

    public Attribute getAttribute(int index) {
        return attributes[index];
    }

    /**
     * MTEAttribute defines no equals, so matching is by identity. A subset group such as the
     * verb's gender list is found only through that same instance, never through the full
     * attribute of the same enumeration.
     */
    public int indexOfAttribute(Attribute attr) {
        return Arrays.asList(attributes).indexOf(attr);
    }
}
