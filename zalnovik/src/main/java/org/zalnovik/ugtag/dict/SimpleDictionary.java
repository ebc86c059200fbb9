/*
 * Reads a whole dictionary from a binary stream into in-memory arrays in one pass. It rejects the
 * data on a wrong header, a non-positive count, an empty string, an unknown tag or an out-of-range
 * index. Each entry is stored as three indices into the tag, lemma and word arrays, and entry and
 * result objects are small views that resolve those indices on demand. Lookups are binary
 * searches, so they rely on sorted storage: lemmas in case-sensitive order, and word forms and
 * entries in case-insensitive order of the word.
 */
package org.zalnovik.ugtag.dict;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Locale;

import org.zalnovik.common.text.Strings;
import org.zalnovik.common.util.Arrays;
import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.grammar.Tagset;

/**
 * A simple dictionary read from a binary data stream with the following layout:
 * <ul>
 * <li>the {@code HEADER} bytes;
 * <li>the display name of the dictionary;
 * <li>the number of tags followed by the tag strings;
 * <li>the number of lemmata followed by the lemmata;
 * <li>the number of word forms followed by the word forms;
 * <li>the number of entries followed by (tag-index, lemma-index, word-index) triples. Invalid indices are not
 * permitted.
 * </ul>
 * All counts must be positive and no string may be empty.
 * 
 */
class SimpleDictionary implements Dictionary2 {

    /**
     * DictionaryManager compares a file's first bytes against this array to choose this loader.
     */
    public static final byte[] HEADER = new byte[] { 1, 1, 1, 1 };

    /**
     * A RandomAccessFile serves as the DataInput; it can be closed right after loading because
     * every value is copied into arrays.
     */
    public static SimpleDictionary load(File path, Tagset tagset) throws IOException, DictionaryException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        try {
            return load(file, tagset);
        } finally {
            file.close();
        }
    }

    public static SimpleDictionary load(DataInput file, Tagset tagset) throws IOException, DictionaryException {
        return new SimpleDictionary(file, tagset);
    }

    private final String displayName;
    private final int tagCount;
    private final Tag[] tagList;
    private final int lemmaCount;
    private final String[] lemmaList;
    private final int wordCount;
    private final String[] wordList;
    private final int entryCount;
    /**
     * Flat triples: entry i keeps its tag index at 3*i, its lemma index at 3*i+1 and its word
     * index at 3*i+2, so entry 2 uses slots 6, 7 and 8.
     */
    private final int[] entryList;

    /**
     * Fields are read strictly in file order, so the stream layout and this sequence must change
     * together; strings come from DataInput.readUTF, which reads a two-byte length followed by
     * modified UTF-8.
     */
    private SimpleDictionary(DataInput file, Tagset tagset) throws IOException, DictionaryException {
        byte[] header = new byte[HEADER.length];
        for (int i = 0; i < header.length; i++) {
            header[i] = file.readByte();
        }
        if (Arrays.compare(header, HEADER) != 0) {
            throw new IOException("Illegal file format");
        }

        displayName = file.readUTF();

        tagCount = file.readInt();
        if (tagCount <= 0) {
            throw new IOException("Negative or zero number of tags");
        }

        tagList = new Tag[tagCount];
        for (int i = 0; i < tagCount; i++) {
            String tagStr = file.readUTF();
            // readUTF returns a string or throws, so only emptiness needs checking here.
            if (tagStr.isEmpty()) {
                throw new IOException(String.format("Null or empty tag string at index=%d", i));
            }
            tagList[i] = tagset.stringToTag(tagStr);
            if (tagList[i] == null) {
                throw new IOException(String.format("Cannot find tag for string=%s at index=%d", tagStr, i));
            }
        }

        lemmaCount = file.readInt();
        if (lemmaCount <= 0) {
            throw new IOException("Negative or zero number of lemmata");
        }
        lemmaList = new String[lemmaCount];
        for (int i = 0; i < lemmaCount; i++) {
            lemmaList[i] = file.readUTF();
            if (lemmaList[i].isEmpty()) {
                throw new IOException(String.format("Null or empty lemma at index=%d", i));
            }
        }

        wordCount = file.readInt();
        if (wordCount <= 0) {
            throw new IOException("Negative or zero number of word forms");
        }
        wordList = new String[wordCount];
        for (int i = 0; i < wordCount; i++) {
            wordList[i] = file.readUTF();
            if (wordList[i].isEmpty()) {
                throw new IOException(String.format("Null or empty word at index=%d", i));
            }
        }

        entryCount = file.readInt();
        if (entryCount <= 0) {
            throw new IOException("Negative or zero number of entries");
        }
        entryList = new int[3 * entryCount];
        // Each index is range-checked as it is read, which lets the entry getters index the arrays
        // without further checks.
        for (int i = 0; i < entryCount; i++) {
            entryList[3 * i] = file.readInt();
            if (entryList[3 * i] < 0 || entryList[3 * i] >= tagCount) {
                throw new IOException(String.format("Illegal tag index (%d) at entry=%d", entryList[3 * i], i));
            }
            entryList[3 * i + 1] = file.readInt();
            if (entryList[3 * i + 1] < 0 || entryList[3 * i + 1] >= lemmaCount) {
                throw new IOException(String.format("Illegal lemma index (%d) at entry=%d", entryList[3 * i + 1], i));
            }
            entryList[3 * i + 2] = file.readInt();
            if (entryList[3 * i + 2] < 0 || entryList[3 * i + 2] >= wordCount) {
                throw new IOException(String.format("Illegal word index (%d) at entry=%d", entryList[3 * i + 2], i));
            }
        }
    }

    @Override
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }

    @Override
    public String getDisplayName(Locale locale) {
        return displayName;
    }

    @Override
    public int getLemmaCount() {
        return lemmaList.length;
    }

    @Override
    public CharSequence getLemma(int index) {
        return lemmaList[index];
    }

    /**
     * Case-sensitive binary search that returns the array position or -1; with lemmas
     * ["a","b","c"] and query "c", mid is 1 and then 2, and 2 is returned.
     */
    @Override
    public int indexOfLemma(CharSequence str) {
        int low = 0;
        int high = lemmaCount - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = Strings.compare(lemmaList[mid], str);

            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid; // key found
            }
        }
        return -1; // key not found.
    }

    @Override
    public int getWordCount() {
        return wordList.length;
    }

    @Override
    public CharSequence getWord(int index) {
        return wordList[index];
    }

    /**
     * The same search as for lemmas but ignoring case, so the query "Dog" finds a stored "dog".
     */
    @Override
    public int indexOfWord(CharSequence str) {
        int low = 0;
        int high = wordCount - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = Strings.compareIgnoreCase(wordList[mid], str);

            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid; // key found.
            }
        }
        return -1; // key not found.
    }

    @Override
    public int getEntryCount() {
        return entryCount;
    }

    @Override
    public Entry getEntry(int index) {
        // The check runs only when assertions are enabled; otherwise a bad index shows up as
        // ArrayIndexOutOfBoundsException on the first getter call.
        assert index >= 0 && index < entryCount : String.format("Illegal index (%d), length=%d", index, entryCount);

        return new SimpleEntry(index);
    }

    /**
     * Binary search over entries by their word form, ignoring case; it returns some matching
     * entry, not necessarily the first, so search widens the range afterwards.
     */
    public int indexOfEntry(CharSequence str) {
        int low = 0;
        int high = entryCount - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = Strings.compareIgnoreCase(wordList[entryList[3 * mid + 2]], str);

            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid; // key found
            }
        }
        return -1; // key not found.
    }

    @Override
    public SearchResult search(CharSequence str) {
        // Example: entry words [a, b, B, b, c] and query "b"; the binary search hits mid 2, the
        // downward scan stops at "a" leaving imin 1, the upward scan stops at "c" leaving imax 3,
        // giving first 1 and count 3.
        int i = indexOfEntry(str);
        if (i >= 0) {
            // Widen the found position to all neighbouring entries with the same word
            int imin = i;
            int imax = i;

            // When i is 0 the scan is skipped and imin stays 0; otherwise the loop stops one
            // before the first match or at -1, and the increment steps forward onto the first
            // match.
            if (i != 0) {
                for (imin = i - 1; imin >= 0; imin--) {
                    if (0 != Strings.compareIgnoreCase(wordList[entryList[3 * imin + 2]], str)) {
                        break;
                    }
                }
                imin++;
            }

            // Mirrors the downward scan: the loop stops one past the last match or at entryCount,
            // and the decrement steps back onto the last match.
            if (i != entryCount - 1) {
                for (imax = i + 1; imax < entryCount; imax++) {
                    if (0 != Strings.compareIgnoreCase(wordList[entryList[3 * imax + 2]], str)) {
                        break;
                    }
                }
                imax--;
            }
            return new SearchResultImp(imin, imax - imin + 1);
        } else {
            return SearchResult.EMPTY_INSTANCE;
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * Writes the same listing as the overload below to standard output.
     */
    final void dump() {
        dump(System.out);
    }

    /**
     * Prints each section as its count, one indexed line per element and a blank line; each entry
     * is shown as its tag, lemma and word.
     */
    final void dump(PrintStream stream) {
        stream.println(tagList.length);
        for (int i = 0; i < tagList.length; i++) {
            stream.print("tag[");
            stream.print(i);
            stream.print("]: ");
            stream.println(tagList[i]);
        }
        stream.println();

        stream.println(lemmaList.length);
        for (int i = 0; i < lemmaList.length; i++) {
            stream.print("lemma[");
            stream.print(i);
            stream.print("]: ");
            stream.println(lemmaList[i]);
        }
        stream.println();

        stream.println(wordList.length);
        for (int i = 0; i < wordList.length; i++) {
            stream.print("word[");
            stream.print(i);
            stream.print("]: ");
            stream.println(wordList[i]);
        }
        stream.println();

        stream.println(entryCount);
        for (int i = 0; i < entryCount; i++) {
            stream.print("entry[");
            stream.print(i);
            stream.print("]: ");
            stream.print(tagList[entryList[3 * i]]);
            stream.print(", ");
            stream.print(lemmaList[entryList[3 * i + 1]]);
            stream.print(", ");
            stream.println(wordList[entryList[3 * i + 2]]);
        }
        stream.println();
    }

    /**
     * A window over consecutive entries that covers dictionary indices first through
     * first+count-1.
     */
    private class SearchResultImp implements SearchResult {

        private final int firstEntry;
        private final int entryCount;

        public SearchResultImp(int first, int count) {
            assert 0 <= first && 0 <= count && first + count <= SimpleDictionary.this.entryCount : String.format(
                    "first=%d count=%d entryCount=%d", first, count, SimpleDictionary.this.entryCount);

            firstEntry = first;
            this.entryCount = count;
        }

        @Override
        public boolean isEmpty() {
            return entryCount == 0;
        }

        @Override
        public int getEntryCount() {
            return entryCount;
        }

        @Override
        public Entry getEntry(int index) {
            // Shifts a result index onto the dictionary index, so result index 0 is the window's
            // first entry.
            return SimpleDictionary.this.getEntry(firstEntry + index);
        }

        /**
         * Joins the text of every entry in the window, each followed by a space.
         */
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < entryCount; i++) {
                result.append(new SimpleEntry(firstEntry + i).toString());
                result.append(' ');
            }
            return result.toString();
        }

    }

    /**
     * Holds only an entry index and reads the tag, lemma and word from the enclosing dictionary's
     * arrays on each call.
     */
    private final class SimpleEntry implements Entry {

        private final int index;

        public SimpleEntry(int index) {
            this.index = index;
        }

        @Override
        public Tag getTag() {
            return tagList[entryList[3 * index]];
        }

        @Override
        public CharSequence getLemma() {
            return lemmaList[entryList[3 * index + 1]];
        }

        @Override
        public CharSequence getWord() {
            return wordList[entryList[3 * index + 2]];
        }

        /**
         * Produces text such as "word [lemma=lemma tag=tag]", where the tag part is the tag's own
         * toString.
         */
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(getWord());
            result.append(" [lemma=");
            result.append(getLemma());
            result.append(" tag=");
            result.append(getTag());
            result.append("]");
            return result.toString();
        }

    }

}
