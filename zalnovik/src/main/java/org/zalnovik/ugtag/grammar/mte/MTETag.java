package org.zalnovik.ugtag.grammar.mte;

import java.util.Arrays;

import org.zalnovik.ugtag.grammar.Tag;

/**
 * A tag of MTE grammar: a part of speech and one value (or none) for each
 * of its attributes. Tags are ordered by part of speech, then by the
 * positions of their values in the values' enumerations, a missing value first.
 */
final class MTETag implements Tag {

    private final MTECategory category;
    private final MTEAttributeValue[] values;

    public MTETag(MTECategory category, MTEAttributeValue... values) {
        assert category != null && values != null;
        this.category = category;
        this.values = values;
    }

    public MTECategory getCategory() {
        return category;
    }

    /**
     * Returns the value of the attribute at the given position of the
     * part of speech, or <code>null</code> if the attribute has no value.
     */
    public MTEAttributeValue getMTEAttributeValue(int index) {
        return values[index];
    }

    private static int ordinal(MTEAttributeValue value) {
        // A missing value maps to -1, so it sorts before the first constant, whose ordinal is 0.
        // Values must be enum constants, or the cast throws.
        return value != null ? ((Enum<?>) value).ordinal() : -1;
    }

    public int compareTo(Tag tag) {
        MTETag other = (MTETag) tag;
        int result = category.getId().compareTo(other.category.getId());
        // Tags of one category are taken to have the same number of values, since the other tag's
        // array is read by this tag's length.
        for (int i = 0; result == 0 && i < values.length; ++i) {
            // Operands lie between -1 and an enum's size, so the difference cannot overflow.
            result = ordinal(values[i]) - ordinal(other.values[i]);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows compareTo, so hashCode hashes the same fields: the category id and the
        // value ordinals.
        return obj instanceof MTETag && compareTo((MTETag) obj) == 0;
    }

    @Override
    public int hashCode() {
        int hash = category.getId().ordinal();
        for (int i = 0; i < values.length; ++i) {
            hash = 31 * hash + ordinal(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        return category.getId() + Arrays.toString(values);
    }
}
