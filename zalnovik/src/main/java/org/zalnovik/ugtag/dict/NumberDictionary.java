/*
 * Recognizes numeric tokens by their form instead of by looking them up. A query that fully
 * matches a signed decimal pattern, or that otherwise passes the Roman numeral check, yields one
 * entry whose word and lemma are the query itself and whose tag is the matching special tag. Any
 * other query yields the shared empty result.
 */
package org.zalnovik.ugtag.dict;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zalnovik.ugtag.grammar.GrammarFactory;
import org.zalnovik.ugtag.grammar.SpecialTags;
import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.grammar.Tagset;
import org.zalnovik.ugtag.util.RomanNumerals;

/**
 * Special "dictionary" to provide lexicology for Arabic and Roman numbers. The dictionary contains any Arabic number,
 * possibly with + and - signs, or a Roman number, such as "IV".
 * 
 */
public class NumberDictionary implements Dictionary {

    private static class EntryImp implements Entry {

        private final String word;
        private final String lemma;
        private final Tag tag;

        public EntryImp(String word, String lemma, Tag tag) {
            this.word = word;
            this.lemma = lemma;
            this.tag = tag;
        }

        @Override
        public CharSequence getLemma() {
            return lemma;
        }

        @Override
        public Tag getTag() {
            return tag;
        }

        @Override
        public CharSequence getWord() {
            return word;
        }

    }

    /**
     * Always reports exactly one entry, and every index returns that same entry.
     */
    private static class SearchResultImp implements SearchResult {

        private EntryImp entry;

        public SearchResultImp(String word, Tag tag) {
            entry = new EntryImp(word, word, tag);
        }

        @Override
        public Entry getEntry(int index) {
            return entry;
        }

        @Override
        public int getEntryCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }

    /**
     * The pattern allows an optional sign, digits, an optional fraction and an optional exponent:
     * "-12.5e+3" and "7" match, while ".5", "12." and "1e" do not, because each part needs at
     * least one digit.
     */
    private final Pattern arabicNumber = Pattern.compile("(\\+|-)?\\d+(\\.\\d+)?((e|E)(\\+|-)?\\d+)?");
    /**
     * One matcher serves every query and is rebound to the new input with reset, so search changes
     * shared state.
     */
    private final Matcher arabicNumberMatcher = arabicNumber.matcher("");
    /**
     * Both special tags are fetched from the default grammar once, when the object is built.
     */
    private Tag arabicTag = GrammarFactory.getDefaultGrammar().getSpecialTag(SpecialTags.ARABIC_NUMBER);

    private Tag romanTag = GrammarFactory.getDefaultGrammar().getSpecialTag(SpecialTags.ROMAN_NUMBER);

    public NumberDictionary(Tagset tagset) {
    }

    @Override
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }

    @Override
    public String getDisplayName(Locale locale) {
        return "Dictionary to recognize Arabic and Roman numbers";
    }

    @Override
    public SearchResult search(CharSequence str) {
        SearchResult result = SearchResult.EMPTY_INSTANCE;
        arabicNumberMatcher.reset(str);
        // matches requires the whole query to fit the pattern, so "12abc" is not a number; because
        // the Arabic test runs first, a query that passes both tests gets the Arabic tag.
        if (arabicNumberMatcher.matches()) {
            result = new SearchResultImp(str.toString(), arabicTag);
        } else if (RomanNumerals.isValid(str.toString())) {
            result = new SearchResultImp(str.toString(), romanTag);
        }
        return result;
    }

    @Override
    public void dispose() {
    }

}
