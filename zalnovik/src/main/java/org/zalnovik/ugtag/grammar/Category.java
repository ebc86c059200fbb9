package org.zalnovik.ugtag.grammar;

import org.zalnovik.common.util.Displayable;

/**
 * Represents a part of speech. For example, 
 * "verb" and "adjective" are both <code>Category</code>s.
 */
public interface Category extends Displayable {
    
    /**
     * Returns the number of attributes for this part of speech. 
     * @return the number of attributes for this part of speech
     */
    int getAttributeCount();

    /**
     * Returns the attribute at the specified position for 
     * this part of speech.
     * @param index  the index of the attribute to return
     * @return the attribute at the specified position
     */
    Attribute getAttribute(int index);

    /**
     * Returns the index where the specified attribute
     * occurs in the list of attributes for this part of speech.
     * @param attr the attribute to search for in this part of speech
     * @return the index of the attribute in the list of attributes 
     *    for this part of speech
     */
    int indexOfAttribute(Attribute attr);
}
