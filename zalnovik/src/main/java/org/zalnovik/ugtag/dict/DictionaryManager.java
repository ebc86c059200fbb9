/*
 * Keeps an ordered list of dictionaries and loads dictionary files, choosing the format from the
 * file's leading header bytes. It answers a query by asking every held dictionary in list order
 * and joining their entries into one result. Dictionaries added here belong to the manager:
 * removing one disposes it, and disposing the manager disposes all of them. A single lazily
 * created default instance is offered for shared use.
 */
package org.zalnovik.ugtag.dict;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.zalnovik.common.util.Arrays;
import org.zalnovik.common.util.Disposable;
import org.zalnovik.ugtag.grammar.Tagset;

/**
 * Manager for one or several {@link Dictionary} objects.
 * 
 */
public class DictionaryManager implements Disposable {

    private static DictionaryManager defaultManager = null;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static DictionaryManager getDefaultManager() {
        if (defaultManager == null) {
            defaultManager = new DictionaryManager();
        }
        return defaultManager;
    }

    private ArrayList<Dictionary> dictionaryList = new ArrayList<Dictionary>();

    public int getDictionaryCount() {
        return dictionaryList.size();
    }

    public Dictionary getDictionary(int index) {
        return dictionaryList.get(index);
    }

    public int indexOfDictionary(Dictionary dict) {
        return dictionaryList.indexOf(dict);
    }

    /**
     * Duplicates are found through the list's equals-based lookup, so adding an object already
     * held throws rather than letting search return its entries twice.
     */
    public void addDictionary(Dictionary dict) throws DictionaryException {
        if (dict == null) {
            throw new NullPointerException();
        }
        if (indexOfDictionary(dict) >= 0) {
            throw new DictionaryException("Dictionary already exists: " + dict.getDisplayName());
        }
        dictionaryList.add(dict);
    }

    /**
     * The removed dictionary is disposed, so the caller must not use it afterwards; removing an
     * absent object through the overload below does nothing.
     */
    public void removeDictionary(int index) {
        dictionaryList.remove(index).dispose();
    }

    public void removeDictionary(Dictionary dict) {
        int index = indexOfDictionary(dict);
        if (index >= 0) {
            removeDictionary(index);
        }
    }

    /**
     * Search for the given string in all dictionaries held by this manager.
     * 
     * @param str
     *            a character sequence to search for in all dictionaries.
     */
    public SearchResult search(CharSequence str) {
        // Entries follow the dictionary order, then each dictionary's own result order: if A and B
        // return 2 and 3 entries, indices 0–1 come from A and 2–4 from B.
        ArrayList<Dictionary.Entry> entryList = new ArrayList<Dictionary.Entry>();
        for (Dictionary dict : dictionaryList) {
            SearchResult result = dict.search(str);
            for (int i = 0; i < result.getEntryCount(); i++) {
                entryList.add(result.getEntry(i));
            }
        }

        Dictionary.Entry[] entries = new Dictionary.Entry[entryList.size()];
        entryList.toArray(entries);
        // With no matches this wraps an empty array, which reports isEmpty as true but is not the
        // EMPTY_INSTANCE object itself.
        return new SearchResultImp(entries);
    }

    /**
     * Rewinds to offset 0 first, so each format check reads the header independently of earlier
     * checks.
     */
    private boolean readHeader(RandomAccessFile file, byte[] refHeader) throws IOException {
        byte[] header = new byte[refHeader.length];
        file.seek(0);
        file.read(header);
        return Arrays.compare(header, refHeader) == 0;
    }

    public void loadDictionary(File path, Tagset tagset) throws IOException, DictionaryException {
        // The file type is detected by its leading header bytes
        RandomAccessFile file = new RandomAccessFile(path, "r");
        try {
            if (readHeader(file, SimpleDictionary.HEADER)) {
                // This is a simple dictionary format
                FileInputStream stream = new FileInputStream(path);
                try {
                    addDictionary(SimpleDictionary.load(new DataInputStream(new BufferedInputStream(stream)), tagset));
                } finally {
                    stream.close();
                }
            } else if (readHeader(file, MappedDictionary.HEADER)) {
                // This is a mapped dictionary format
                addDictionary(MappedDictionary.load(file, tagset));
            } else {
                throw new IOException("Unsupported file format");
            }
        } finally {
            file.close();
        }
    }

    @Override
    public void dispose() {
        // Each failure is swallowed so that one throwing dictionary does not stop the rest from
        // being disposed; the list itself is left unchanged.
        for (Dictionary dict : dictionaryList) {
            try {
                dict.dispose();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Fixed snapshot of the merged entries; an index outside 0..length-1 raises
     * ArrayIndexOutOfBoundsException.
     */
    private class SearchResultImp implements SearchResult {

        private Dictionary.Entry[] entries;

        private SearchResultImp(Dictionary.Entry[] entries) {
            assert entries != null;
            this.entries = entries;
        }

        @Override
        public boolean isEmpty() {
            return entries.length == 0;
        }

        @Override
        public int getEntryCount() {
            return entries.length;
        }

        @Override
        public Dictionary.Entry getEntry(int index) {
            return entries[index];
        }

    }

}
