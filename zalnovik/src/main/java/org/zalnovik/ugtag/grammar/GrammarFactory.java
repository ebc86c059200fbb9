/*
 * Creates one MTE grammar and one tagset over it when the class loads, and returns those same two
 * instances to every caller.
 */
package org.zalnovik.ugtag.grammar;

import org.zalnovik.ugtag.grammar.mte.MTEGrammar;
import org.zalnovik.ugtag.grammar.mte.MTETagset;

public final class GrammarFactory {
    private static final MTEGrammar defaultGrammar = new MTEGrammar();
    /**
     * Declared after defaultGrammar because static fields initialize in order, and the tagset
     * reads the grammar's tags in its constructor.
     */
    private static final MTETagset defaultTagset = new MTETagset(defaultGrammar);
    
    private GrammarFactory() {}
    
    public static Grammar getDefaultGrammar() {
        return defaultGrammar;
    }
    
    public static Tagset getDefaultTagset() {
        return defaultTagset;
    }
}
