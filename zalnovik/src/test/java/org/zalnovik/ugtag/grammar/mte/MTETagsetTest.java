/*
 * Checks the default grammar against its default tagset. Every tag must convert to its own string
 * and back, sample codes must decode to the expected part of speech and attribute values, and
 * every value set in a tag must be one its attribute allows.
 */
package org.zalnovik.ugtag.grammar.mte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.zalnovik.ugtag.grammar.Grammar;
import org.zalnovik.ugtag.grammar.GrammarFactory;
import org.zalnovik.ugtag.grammar.SpecialTags;
import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.grammar.Tagset;

public class MTETagsetTest {

    private final Grammar grammar = GrammarFactory.getDefaultGrammar();
    private final Tagset tagset = GrammarFactory.getDefaultTagset();

    @Test
    public void everyTagHasItsOwnStringAndIsReadBack() {
        // add returns false on a repeat, so a string shared by two tags fails the assertion at
        // once.
        Set<String> strings = new HashSet<String>();
        for (int i = 0; i < grammar.getTagCount(); i++) {
            Tag tag = grammar.getTag(i);
            String str = tagset.tagToString(tag);
            assertTrue(str, strings.add(str));
            // MTETag equality compares the category id and the value ordinals, so the parsed tag
            // must carry the same values; it need not be the same object.
            assertEquals(tag, tagset.stringToTag(str));
        }
        // Since every add above succeeded, this also fixes the grammar's tag count at 1268.
        assertEquals(1268, strings.size());
    }

    @Test
    public void codesFollowTheMTESpecification() {
        Tag noun = tagset.stringToTag("Ncmsnn");
        // toString gives the category id, then the values in attribute order; the code letters c,
        // m, s, n, n map to them one by one.
        assertEquals("NOUN[COMMON, MALE, SINGULAR, NOMINATIVE, NO]", noun.toString());
        assertEquals("Ncmsnn", tagset.tagToString(noun));
        assertEquals("Md", tagset.tagToString(grammar.getSpecialTag(SpecialTags.ARABIC_NUMBER)));
        assertEquals("Mr", tagset.tagToString(grammar.getSpecialTag(SpecialTags.ROMAN_NUMBER)));
        assertEquals("X", tagset.tagToString(grammar.getSpecialTag(SpecialTags.UNRECOGNIZED)));
        // An unknown code gives null rather than an exception.
        assertNull(tagset.stringToTag("Nzzz"));
    }

    @Test
    public void everyValueOfATagIsAValueOfItsAttribute() {
        for (int i = 0; i < grammar.getTagCount(); i++) {
            MTETag tag = (MTETag) grammar.getTag(i);
            for (int j = 0; j < tag.getCategory().getAttributeCount(); j++) {
                MTEAttributeValue value = tag.getMTEAttributeValue(j);
                assertTrue(tagset.tagToString(tag) + " " + value,
                        value == null || tag.getCategory().getAttribute(j).indexOfValue(value) >= 0);
            }
        }
    }
}
