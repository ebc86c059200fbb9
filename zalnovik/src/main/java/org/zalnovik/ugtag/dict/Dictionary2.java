package org.zalnovik.ugtag.dict;

/**
 * A dictionary with some internal representation structure. Entries in the dictionary are organised as a matrix.
 * <p>
 * This is a more complex version of {@code Dictionary} interface, that allows for a lower-level access. If not needed,
 * classes in this package should better implement {@code Dictionary} and hide all implementation details.
 * 
 */
public interface Dictionary2 extends Dictionary {

    /**
     * Return the number of unique lemmata in this dictionary.
     */
    int getLemmaCount();

    /**
     * Return a lemma by its index.
     */
    CharSequence getLemma(int index);

    /**
     * Return the index of the given lemma in the list of unique lemmata or -1 if it is not found.
     * 
     * Works much faster than searching over all entries in the dictionary.
     */
    int indexOfLemma(CharSequence str);

    /**
     * Return the number of unique word forms in this dictionary.
     */
    int getWordCount();

    /**
     * Return a word by its index.
     */
    CharSequence getWord(int index);

    /**
     * Return the index of the given word form in the list of unique word forms or -1 if it is not found.
     * 
     * Works much faster than searching over all entries in the dictionary.
     */
    int indexOfWord(CharSequence str);

    /**
     * Return the total number of entries in the dictionary.
     */
    int getEntryCount();

    /**
     * Return an entry by its index.
     */
    Entry getEntry(int index);

}
