/*
 * Marker keys for Grammar.getSpecialTag; each is a bare Object, so only identity tells them apart.
 */
package org.zalnovik.ugtag.grammar;

/**
 * Special tags used in grammar.
 */
public final class SpecialTags {
    
    private SpecialTags() {}

    public static final Object UNRECOGNIZED = new Object();
    public static final Object ARABIC_NUMBER = new Object();
    public static final Object ROMAN_NUMBER = new Object();
}
