/*
 * One reading of a token: its lemma with its grammatical tag.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.ugtag.grammar.Tag;

public interface Interpretation {
    
    public CharSequence getLemma();
    
    public Tag getTag();
}
