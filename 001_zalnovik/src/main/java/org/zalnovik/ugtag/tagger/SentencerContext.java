package org.zalnovik.ugtag.tagger;

public interface SentencerContext {
}
