package org.zalnovik.ugtag.grammar;

import org.zalnovik.common.util.Displayable;

/**
 * A tag set is a set of human-readable string representations
 * of grammatical tags.
 * <p> 
 * Tag set allows for converting between the tags used in 
 * computers and the ones used by humans.
 */
public interface Tagset extends Displayable {
    
    /**
     * Converts from human-readable string representation
     * of a grammatical tag to the one used by the program.
     * @param tag  a human readable string representation
     *    of a grammatical tag
     * @return a grammatical tag
     */
    Tag stringToTag(String tag);

    /**
     * Converts from grammatical tag used by the program
     * to human-readable string representation.
     * @param tag a grammatical tag
     * @return a human readable string representation
     *    of a grammatical tag
     */
    String tagToString(Tag tag);
}
