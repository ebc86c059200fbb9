package org.zalnovik.ugtag.grammar;

import org.zalnovik.common.util.Displayable;

/**
 * An enumerator that represents a value for 
 * an attribute in a grammatical tag. 
 * <p>
 * For example <code>Gender.MALE</code>,
 * <code>Gender.NEUTRAL</code> 
 * are examples of <code>AttributeValue</code>s. 
 */
public interface AttributeValue extends Displayable {
}
