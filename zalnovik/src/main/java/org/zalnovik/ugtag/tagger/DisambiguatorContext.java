/*
 * Receives a disambiguator's choice of interpretation index for a token.
 */
package org.zalnovik.ugtag.tagger;

public interface DisambiguatorContext {

    public void setDisambInterpretationIndex(int tokenIndex,
            int interpIndex);
}
