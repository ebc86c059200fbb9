package org.zalnovik.ugtag.dict;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Locale;

import org.zalnovik.common.collections.BufferCharList;
import org.zalnovik.common.collections.BufferIntList;
import org.zalnovik.common.collections.BufferShortList;
import org.zalnovik.common.collections.MappedCharSeqList;
import org.zalnovik.common.text.CharSeq;
import org.zalnovik.common.text.Strings;
import org.zalnovik.common.util.Arrays;
import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.grammar.Tagset;

/**
 * A {@code Dictionary} implementation that reads from a compact file format allowing for fast data search.
 * <p>
 * The first bytes of the file contain the {@code HEADER} allowing to identify the file format.
 * 
 */
class MappedDictionary implements Dictionary2 {

    /**
     * The first four bytes of a dictionary file. Any other value is rejected as an illegal format.
     */
    public static final byte[] HEADER = new byte[] { 1, 1, 1, 2 };

    /**
     * Closing the file after load is fine, because a mapped buffer stays valid after its channel
     * is closed.
     */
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

    /**
     * Layout: header, display name, description, authors, tag strings, then the mapped lemmas,
     * words and entries.
     */
    private MappedDictionary(RandomAccessFile file, Tagset tagset) throws IOException {
        byte[] header = new byte[HEADER.length];
        file.seek(0);
        file.readFully(header);
        if (Arrays.compare(header, HEADER) != 0) {
            throw new IOException("Illegal file format");
        }

        // readUTF reads a 2-byte length followed by modified UTF-8.
        displayName = file.readUTF();
        file.readUTF(); // description
        readStringList(file); // authors

        String[] tagStrings = readStringList(file);
        uniqueTags = new Tag[tagStrings.length];
        for (int i = 0; i < tagStrings.length; i++) {
            // Every tag string must resolve in the given tagset, or loading fails and names the
            // string and its index.
            uniqueTags[i] = tagset.stringToTag(tagStrings[i]);
            if (uniqueTags[i] == null) {
                throw new IOException(String.format("Cannot find tag for string=%s at index=%d", tagStrings[i], i));
            }
        }

        // The rest of the file is mapped into memory
        long position = file.getFilePointer();
        // Maps everything from the current pointer to the end of the file, read-only. ByteBuffer
        // is big-endian, as RandomAccessFile is.
        ByteBuffer buffer = file.getChannel().map(FileChannel.MapMode.READ_ONLY, position, file.length() - position);
        uniqueLemmas = mapStringList(buffer);
        uniqueWords = mapStringList(buffer);

        // After the count come count shorts of tag indices, count ints of lemma indices and count
        // ints of word indices. For 10 entries that is 4+20+40+40 = 104 bytes.
        entryCount = buffer.getInt();
        entryTags = new BufferShortList(buffer.slice().asShortBuffer(), entryCount);
        // slice() leaves the position unchanged, so the buffer is advanced by hand, 2 bytes per
        // short.
        buffer.position(buffer.position() + 2 * entryCount);
        entryLemmas = new BufferIntList(buffer.slice().asIntBuffer(), entryCount);
        buffer.position(buffer.position() + 4 * entryCount);
        entryWords = new BufferIntList(buffer.slice().asIntBuffer(), entryCount);
    }

    /**
     * Reads a list of strings stored as a (short) number, (short) end offsets and chars.
     */
    private static String[] readStringList(RandomAccessFile file) throws IOException {
        // The count and offsets are signed shorts read into ints. Offsets are cumulative end
        // positions in chars: "ab","c" is stored as 2, 3.
        String[] result = new String[file.readShort()];
        int[] offsets = new int[result.length];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = file.readShort();
        }
        for (int i = 0; i < result.length; i++) {
            StringBuilder str = new StringBuilder();
            // String i runs from the previous end offset, or from 0 for the first string, up to
            // its own end offset.
            for (int j = (i > 0) ? offsets[i - 1] : 0; j < offsets[i]; j++) {
                str.append(file.readChar());
            }
            result[i] = str.toString();
        }
        return result;
    }

    /**
     * Maps a list of strings stored as an (int) number, (int) end offsets and chars,
     * and moves the buffer's position past it.
     */
    private static MappedCharSeqList mapStringList(ByteBuffer buffer) {
        int count = buffer.getInt();
        BufferIntList offsets = new BufferIntList(buffer.slice().asIntBuffer(), count);
        buffer.position(buffer.position() + 4 * count);
        // The last end offset is the total number of chars. An empty list has no chars.
        int length = (count > 0) ? offsets.get(count - 1) : 0;
        BufferCharList chars = new BufferCharList(buffer.slice().asCharBuffer(), length);
        // A list with count 2 and offsets 2, 3 takes 4+8+6 = 18 bytes.
        buffer.position(buffer.position() + 2 * length);
        return new MappedCharSeqList(offsets, chars, count);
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

    /**
     * Returns the index of the first entry whose word index is not less than the given one.
     */
    private int firstEntryOfWord(int wordIndex) {
        int low = 0;
        int high = entryCount;
        while (low < high) {
            // The unsigned shift keeps the midpoint right even if low+high overflows int.
            int mid = (low + high) >>> 1;
            if (entryWords.get(mid) < wordIndex) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    @Override
    public SearchResult search(CharSequence str) {
        // Unique words and entries are both sorted by word without case,
        // so the entries of a word stand together
        int low = 0;
        // Relies on uniqueWords being ordered by compareIgnoreCase and on entries being ordered by
        // word index.
        int high = uniqueWords.size() - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = Strings.compareIgnoreCase(uniqueWords.get(mid), str);

            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                int first = firstEntryOfWord(mid);
                // The word's entries are the half-open range up to the first entry of the next
                // word; the count is 0 if it has none.
                return new SearchResultImp(first, firstEntryOfWord(mid + 1) - first);
            }
        }
        return SearchResult.EMPTY_INSTANCE;
    }

    @Override
    public void dispose() {
        // Drops the references. Lookups after this throw NullPointerException, and the mapping is
        // released only when garbage collected.
        uniqueTags = null;
        uniqueLemmas = null;
        uniqueWords = null;
        entryTags = null;
        entryLemmas = null;
        entryWords = null;
    }

    /**
     * A run of consecutive entries. The index is relative to firstEntry and is not range-checked
     * here.
     */
    private class SearchResultImp implements SearchResult {

        private final int firstEntry;
        private final int entryCount;

        public SearchResultImp(int first, int count) {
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
            return new MappedEntry(firstEntry + index);
        }

    }

    /**
     * Holds only an entry index and reads each part from the mapped lists on every call.
     */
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
            // The tag index is stored as a short and indexes uniqueTags.
            return uniqueTags[entryTags.get(index)];
        }

        @Override
        public CharSequence getWord() {
            return uniqueWords.get(entryWords.get(index));
        }

    }

}
