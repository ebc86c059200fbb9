package org.zalnovik.ugtag.dict;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

import org.zalnovik.common.collections.BufferIntList;
import org.zalnovik.common.collections.BufferShortList;
import org.zalnovik.common.collections.MappedCharSeqList;
import org.zalnovik.common.text.CharSeq;
import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.grammar.Tagset;

/**
 * A {@code Dictionary} implementation that reads from a compact file format allowing for fast data search.
 * <p>
 * The first bytes of the file contain the {@code HEADER} allowing to identify the file format.
 * 
 */
class MappedDictionary implements Dictionary2 {

    public static final byte[] HEADER = new byte[] { 1, 2, 3, 4 };

    public static MappedDictionary load(File path, Tagset tagset) throws IOException, DictionaryException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        try {
            return load(file, tagset);
        } finally {
            if (file != null) {
                file.close();
            }
        }
    }

    public static MappedDictionary load(RandomAccessFile file, Tagset tagset) throws IOException, DictionaryException {
        return new MappedDictionary(file, tagset);
    }

    private String displayName;
    // Tags are specified as array of unique tags in the dictionary
    private Tag[] uniqueTags;
    // Lemmas are specified as array of unique lemmas
    private MappedCharSeqList uniqueLemmas;
    // Words forms are specified as an array of unique forms, as
    // with lemmas
    private MappedCharSeqList uniqueWords;

    // Entries are specified as arrays of indices; the i-th entry
    // is represented by a {tag, lemma, form} triplet, where each
    // part indexes into the corresponding unique array.
    private int entryCount;
    private BufferShortList entryTags;
    private BufferIntList entryLemmas;
    private BufferIntList entryWords;

    private MappedDictionary(RandomAccessFile file, Tagset tagset) throws IOException {
    }

    public MappedDictionary(FileInputStream stream, Tagset tagset) throws IOException {

    }

    @Override
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }

    @Override
    public String getDisplayName(Locale locale) {
        // TODO How to define displayName for locale??
        return displayName;
    }

    @Override
    public int getLemmaCount() {
        return uniqueLemmas.size();
    }

    @Override
    public CharSequence getLemma(int index) {
        return uniqueLemmas.get(index);
    }

    @Override
    public int indexOfLemma(CharSequence str) {
        return uniqueLemmas.indexOf(str);
    }

    @Override
    public int getWordCount() {
        return uniqueWords.size();
    }

    @Override
    public CharSeq getWord(int index) {
        return uniqueWords.get(index);
    }

    @Override
    public int indexOfWord(CharSequence str) {
        return uniqueWords.indexOf(str);
    }

    @Override
    public int getEntryCount() {
        return entryCount;
    }

    @Override
    public Entry getEntry(int index) {
        return new MappedEntry(index);
    }

    @Override
    public SearchResult search(CharSequence str) {
        return null;
    }

    @Override
    public void dispose() {
        uniqueTags = null;
        uniqueLemmas = null;
        uniqueWords = null;
        entryTags = null;
        entryLemmas = null;
        entryWords = null;
    }

    private class MappedEntry implements Entry {

        private final int index;

        public MappedEntry(int index) {
            this.index = index;
        }

        @Override
        public CharSequence getLemma() {
            return uniqueLemmas.get(entryLemmas.get(index));
        }

        @Override
        public Tag getTag() {
            return uniqueTags[entryTags.get(index)];
        }

        @Override
        public CharSequence getWord() {
            return uniqueWords.get(entryWords.get(index));
        }

    }

}
