package org.zalnovik.ugtag.grammar;

import org.zalnovik.common.util.Displayable;

/**
 * Represents a language grammar, which is a collection of 
 * grammatical parts of speech and tags for these parts of speech.
 * <p>
 * A grammar also includes collections of possible values 
 * for all attributes that can be part of a grammatical part of speech.  
 * For example, for part of speech "verb" it will have an <code>Attribute</code>
 * named "number" that indicates number (singular or plural). 
 */
public interface Grammar extends Displayable {

    // Categories
    
    /**
     * Returns the number of parts of speech defined by this grammar.
     * @return the number of parts of speech defined by this grammar
     */
    int getCategoryCount();

    /**
     * Returns the part of speech at the given index.
     * @param index the index of the part of speech
     * @return the part of speech at the given index
     */
    Category getCategory(int index);

    /**
     * Returns the index where the given part of speech occurs.
     * @param category the part of speech to find
     * @return the index where the given part of speech occurs
     */
    int indexOfCategory(Category category);

    // Attributes
    
    /**
     * Returns the number of unique attributes that can be part of a 
     * grammatical tag defined by this grammar.
     * @return the number of unique attributes that can be part of a 
     * gramatical tag defined by this grammar
     */
    int getAttributeCount();

    /**
     * Returns unique attribute at the given index of attributes 
     * (not the order in which the attributes occur for any
     * individual part of speech).
     * @param index the index of the attribute
     * @return the attribute at the given index
     */
    Attribute getAttribute(int index);

    /**
     * Returns the index where the given attribute occurs in the
     * list of unique attributes.
     * @param attr  the attribute to find in the list of unique attributes
     * @return  the index where the given attribute occurs in the list of
     *   unique attributes
     */
    int indexOfAttribute(Attribute attr);

    // Tags
    
    /**
     * Returns the number of possible grammatical tags defined by this 
     * grammar.
     * @return the number of possible grammatical tags defined by 
     *  this grammar
     */
    int getTagCount();

    /**
     * Returns the tag at the given index.
     * @param index the index of the tag
     * @return the tag at the given index
     */
    Tag getTag(int index);

    /**
     * Returns the index where the specified tag occurs.
     * @param tag  the tag to find
     * @return the index where the specified tag occurs
     */
    int indexOfTag(Tag tag);

    /**
     * Returns the special tag associated with the given object.
     * <p>
     * Special tags are valid tags but with no linguistic meaning,
     * for example a tag for an unrecognized word.
     * @param obj the object identifying the special tag
     * @return the special tag associated with the given object 
     */
    Tag getSpecialTag(Object obj);
}
