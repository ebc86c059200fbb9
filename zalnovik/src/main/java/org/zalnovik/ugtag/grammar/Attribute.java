package org.zalnovik.ugtag.grammar;

import org.zalnovik.common.util.Displayable;

/**
 * Represents an attribute in a grammatical tag. For example,
 * "number" is an <code>Attribute</code>.
 */
public interface Attribute extends Displayable {

    /**
     * Returns the number of possible values for this attribute.  For
     * example, for the "number" attribute, there are 2 possible
     * values: singular and plural.
     * @return the number of possible values for this attribute
     */
    int getValueCount();

    /**
     * Returns an enumerator representing the value at the 
     * specified position for this attribute.
     * @param index the position of the value to return
     * @return the value at the specified position
     */
    AttributeValue getValue(int index);

    /**
     * Returns the position of the specified value among the
     * possible values of this attribute.
     * @param value the value to search for
     * @return the position of the value
     */
    int indexOfValue(AttributeValue value);
}
