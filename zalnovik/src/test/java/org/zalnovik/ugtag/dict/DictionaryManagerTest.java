/*
 * Writes the same five entries as a dictionary in format v0 and in format v1, loads each file into
 * a new DictionaryManager with the default tagset, and checks that both formats answer the same
 * searches. The searches must ignore case in both directions and return every entry of a word
 * form; кота has two.
 */
package org.zalnovik.ugtag.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zalnovik.ugtag.grammar.GrammarFactory;
import org.zalnovik.ugtag.grammar.Tagset;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.IOFactory;

public class DictionaryManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Tagset tagset = GrammarFactory.getDefaultTagset();

    /**
     * Entries are tag, lemma and word form, and the file takes the format as its extension.
     */
    private DictionaryManager load(String format) throws Exception {
        EntryList list = new EntryList();
        list.add("Ncmsnn", "кіт", "кіт");
        list.add("Ncmsgn", "кіт", "кота");
        list.add("Ncmsan", "кіт", "кота");
        list.add("Npmsnn", "Київ", "Київ");
        list.add("Ncfsnn", "абетка", "абетка");
        File file = folder.newFile("dict." + format);
        IOFactory.getWriter(format).write(file, list);

        DictionaryManager manager = new DictionaryManager();
        manager.loadDictionary(file, tagset);
        return manager;
    }

    /**
     * Gives one "word,lemma,tag" group per entry, separated by spaces, for example
     * "кота,кіт,Ncmsan кота,кіт,Ncmsgn"; trim drops the last space.
     */
    private static String describe(SearchResult result, Tagset tagset) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < result.getEntryCount(); i++) {
            Dictionary.Entry entry = result.getEntry(i);
            str.append(entry.getWord()).append(',').append(entry.getLemma()).append(',')
                    .append(tagset.tagToString(entry.getTag())).append(' ');
        }
        return str.toString().trim();
    }

    private void assertSearches(DictionaryManager manager) {
        // The entries come back in their own lower-case spelling, not in the spelling of the
        // query.
        assertEquals("кота,кіт,Ncmsan кота,кіт,Ncmsgn", describe(manager.search("КОТА"), tagset));
        // A lower-case query finds the capitalized proper noun.
        assertEquals("Київ,Київ,Npmsnn", describe(manager.search("київ"), tagset));
        assertEquals("абетка,абетка,Ncfsnn", describe(manager.search("Абетка"), tagset));
        // A word that is not in the dictionary gives an empty result, not null.
        assertTrue(manager.search("собака").isEmpty());
    }

    @Test
    public void v0DictionaryIsSearchedWithoutCase() throws Exception {
        assertSearches(load("v0"));
    }

    @Test
    public void v1DictionaryIsMappedAndSearchedWithoutCase() throws Exception {
        assertSearches(load("v1"));
    }

    /**
     * The line looks like an entry, but a .csv file must still be refused with an IOException.
     */
    @Test(expected = IOException.class)
    public void fileOfNoKnownFormatIsRefused() throws Exception {
        File file = folder.newFile("words.csv");
        Files.write(file.toPath(), "кіт,кіт,Ncmsnn\n".getBytes("UTF-8"));
        new DictionaryManager().loadDictionary(file, tagset);
    }
}
