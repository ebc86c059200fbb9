package org.zalnovik.ugtag.grammar;

/**
 * A grammatical tag: a part of speech with the values of its attributes.
 * For example, "noun, common, masculine, singular, nominative, not animate"
 * is a <code>Tag</code>.
 * <p>
 * Tags are ordered consistently with <code>equals</code>, so that they may
 * serve as keys of sorted maps.
 */
public interface Tag extends Comparable<Tag> {
}
