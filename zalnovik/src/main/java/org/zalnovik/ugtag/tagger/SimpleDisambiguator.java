package org.zalnovik.ugtag.tagger;

public class SimpleDisambiguator implements Disambiguator {
    
    @Override
    public void disambiguate(TokenSequence ts, DisambiguatorContext context) {
    }

    @Override
    public void dispose() {
        // This is a no-op defined to fulfill the Disposable contract
    }    
}
