/*
 * Builds a two-way mapping between every tag of an MTE grammar and its string code. The whole
 * mapping is computed once in the constructor, in the default locale of that moment, and later
 * locale changes do not rebuild it. Lookups in either direction are plain map reads, so any tag or
 * string not produced at construction gives null. The display name of the tagset itself comes from
 * I18N.getString.
 */
package org.zalnovik.ugtag.grammar.mte;

import java.util.Locale;
import java.util.TreeMap;

import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.grammar.Tagset;

/**
 * A tagset for MTE grammar. Each tag is encoded as the code of its
 * part of speech followed by the codes of its attribute values.
 */
public class MTETagset implements Tagset {

    // for i18n
    private static final String I18N_DISPLAY_NAME = MTETagset.class.getSimpleName();
    
    private MTEGrammar grammar;
    /**
     * Tags are keyed without a comparator, so they are sorted by their natural ordering and must
     * be mutually comparable. str2tag is the inverse map, keyed by code.
     */
    private TreeMap<Tag,String> tag2str = new TreeMap<Tag,String>();
    private TreeMap<String,Tag> str2tag = new TreeMap<String,Tag>();
    
    public MTETagset(MTEGrammar grammar) {
        // Checked only when assertions are enabled; otherwise a null grammar fails at the first
        // getTagCount call.
        assert grammar != null;
        this.grammar = grammar;
        
        for (int i = 0; i < this.grammar.getTagCount(); i++) {
            MTETag tag = this.grammar.getTag(i);
            String code = encodeTag(tag);
            tag2str.put(tag, code);
            // If two tags encode to the same code, the later tag wins here, while both keep their
            // own entries in tag2str.
            str2tag.put(code, tag);
        }
    }

    /**
     * Appends the category code, then one code for each attribute position of the category. Where
     * the tag has no value it writes '-', so that later codes keep their positions.
     */
    private String encodeTag(MTETag tag, Locale locale) {
        StringBuilder result = new StringBuilder();
        result.append(tag.getCategory().getCode(locale));
        for (int i = 0; i < tag.getCategory().getAttributeCount(); i++) {
            MTEAttributeValue value = tag.getMTEAttributeValue(i);
            result.append(value != null ? value.getCode(locale) : '-');
        }
        // remove trailing '-' character
        if (result.length() > 0) {
            // Only trailing dashes are dropped. For example, codes C, a, null, b, null, null give
            // "Ca-b--", which is trimmed to "Ca-b".
            int i = result.length() - 1;
            while (i >= 0 && result.charAt(i) == '-')    i--;
            result.delete(i + 1, result.length());
        }
        return result.toString();
    }

    private String encodeTag(MTETag tag) {
        return encodeTag(tag, Locale.getDefault());
    }
    
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }
    
    public String getDisplayName(Locale locale) {
        return I18N.getString(locale, I18N_DISPLAY_NAME);
    }
    
    /**
     * Exact, case-sensitive match against the codes built at construction; an unknown string gives
     * null.
     */
    public Tag stringToTag(String string) {
        return str2tag.get(string);
    }

    public String tagToString(Tag tag) {
        return tag2str.get(tag);
    }
    
    @Override
    public String toString() {
        // One line per tag, in tag order: the code, a space, then the tag's own toString.
        StringBuilder result = new StringBuilder();
        for (Tag tag: tag2str.keySet()) {
            result.append(tag2str.get(tag));
            result.append(' ');
            result.append(tag.toString()); 
            result.append('\n');
        }
        return result.toString();
    }
}
