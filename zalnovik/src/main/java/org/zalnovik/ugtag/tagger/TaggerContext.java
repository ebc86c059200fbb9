/*
 * Callback a Tagger uses to attach a lemma and a Tag to the token at a given index in the sequence
 * it was given.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.ugtag.grammar.Tag;

public interface TaggerContext
{
    void addInterpretation(int tokenIndex, CharSequence lemma, Tag tag);
}
