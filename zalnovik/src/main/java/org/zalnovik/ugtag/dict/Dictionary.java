package org.zalnovik.ugtag.dict;

import org.zalnovik.common.util.Displayable;
import org.zalnovik.common.util.Disposable;
import org.zalnovik.ugtag.grammar.Tag;

/**
 * A dictionary.
 * 
 */
public interface Dictionary extends Displayable, Disposable {

    /**
     * Search for word forms in this dictionary.
     * <p>
     * Search is case insensitive.
     * 
     * @param word the string with the word to search for.
     * 
     * @return a {@link SearchResult} object containing all found appearances
     *         of the word in this dictionary; never {@code null}. If the given
     *         string was not found in the dictionary, the result will be the
     *         same as {@link SearchResult#EMPTY_INSTANCE}.
     */
    SearchResult search(CharSequence word);

    /**
     * One entry in a dictionary.
     * <p>
     * Each entry consists of a lemma, a tag, and some other fields which may or
     * may not be present, such as word form itself (which in some cases may be
     * different than a corresponding lemma and in some cases same as a lemma),
     * stress, stem, etc.
     * 
     * 
     */
    interface Entry {

        /**
         * Return the tag associated with this dictionary entry.
         * <p>
         * A tag is represented as {@link Tag} object and should never be
         * {@code null}.
         */
        Tag getTag();

        /**
         * Return a word (lemma) associated with this dictionary entry.
         * 
         * @return a character sequence containing a word. Should never be
         *         {@code null} or empty.
         */
        CharSequence getLemma();

        /**
         * Return a word form associated with this dictionary entry.
         * 
         * @return a character sequence containing a word form. Should never be
         *         {@code null} or empty.
         */
        CharSequence getWord();

    }

}
