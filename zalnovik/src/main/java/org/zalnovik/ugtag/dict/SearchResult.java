package org.zalnovik.ugtag.dict;

/**
 * A result of a search on a text dictionary.
 * <p>
 * Represents an ordered list of entries ({@link Dictionary.Entry} objects) found in a single dictionary for a given
 * query string. The query string may correspond to several records in a dictionary, thus resulting in more than one
 * record found.
 * 
 */
public interface SearchResult {

    /**
     * Empty result constant.
     * <p>
     * To be used instead of {@code null}.
     */
    public static final SearchResult EMPTY_INSTANCE = new SearchResult() {

        // Shared and stateless. It is returned instead of null, so callers can loop up to
        // getEntryCount() without a null check.
        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public int getEntryCount() {
            return 0;
        }

        @Override
        public Dictionary.Entry getEntry(int index) {
            // With no entries, every index is out of range.
            throw new IndexOutOfBoundsException();
        }

    };

    /**
     * Test if this result is "empty", i.e. corresponds to no word form found.
     * <p>
     * Should be true iff {@code getEntryCount() == 0}.
     */
    boolean isEmpty();

    /**
     * Return the number of dictionary entry records that correspond to this search result.
     */
    int getEntryCount();

    /**
     * Return the entry at the given index with this search result.
     * <p>
     * The result is never {@code null}.
     * 
     * @throws IndexOutOfBoundsException
     *             if the index is invalid.
     */
    Dictionary.Entry getEntry(int index);

}
