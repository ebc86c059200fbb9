/*
 * Named factory for the four pipeline components, each registered under the single key "default".
 * Each new method builds a fresh object per call: SimpleTokenizer, a SimpleTagger over the default
 * dictionary manager, SimpleDisambiguator or SimpleSentencer. An unrecognised key yields null
 * rather than an exception. The get methods expose the key sets and the default keys.
 */
package org.zalnovik.ugtag.tagger;

import java.util.Set;

import org.zalnovik.common.collections.Collections;
import org.zalnovik.ugtag.dict.DictionaryManager;

public final class TaggerFactory
{
    public static final String DEFAULT_TOKENIZER_KEY = "default";
    public static final String DEFAULT_TAGGER_KEY = "default";
    public static final String DEFAULT_DISAMBIGUATOR_KEY = "default";
    public static final String DEFAULT_SENTENCER_KEY = "default";

    /**
     * These two sets are wrapped so callers cannot modify them.
     */
    private static final Set<String> supportedTokenizers = java.util.Collections.unmodifiableSet(Collections.newStringSet(
                                    new String[]{DEFAULT_TOKENIZER_KEY}));
    private static final Set<String> supportedTaggers = java.util.Collections.unmodifiableSet(Collections.newStringSet(
                                    new String[]{DEFAULT_TAGGER_KEY}));
    private static final Set<String> supportedDisambiguators = Collections.newStringSet(
                                        new String[]{DEFAULT_DISAMBIGUATOR_KEY});
    private static final Set<String> supportedSentencers = Collections.newStringSet(
                                    new String[]{DEFAULT_SENTENCER_KEY});

	private TaggerFactory()
	{	}

    public static Set<String> getSupportedTokenizers()
    {
        return supportedTokenizers;
    }

    public static String getDefaultTokenizerKey()
    {
        return DEFAULT_TOKENIZER_KEY;
    }

    /**
     * Returns a new instance on each call. SimpleTokenizer keeps matcher state per instance, so
     * concurrent threads need separate tokenizers. A null key gives null, because equals is called
     * on the constant.
     */
    public static Tokenizer newTokenizer(String key)
    {
        if(DEFAULT_TOKENIZER_KEY.equals(key))
            return new SimpleTokenizer();
        else
            return null;
    }

    public static Set<String> getSupportedTaggers()
    {
        return supportedTaggers;
    }

    public static String getDefaultTaggerKey()
    {
        return DEFAULT_TAGGER_KEY;
    }

    /**
     * Unlike the other factories, a null or empty key also selects the default tagger. Any other
     * key that is not "default" gives null.
     */
    public static Tagger newTagger(String key)
    {
    	Tagger result = null;
        if (key != null && !key.isEmpty() && !key.equals(DEFAULT_TAGGER_KEY))
        {
        	// TODO: implement other taggers
        	result = null;
        }
        else
        {
        	// Each tagger is built on whatever DictionaryManager.getDefaultManager() returns at
        	// call time.
        	result = new SimpleTagger(DictionaryManager.getDefaultManager());
        }
        return result;
    }

    public static Set<String> getSupportedDisambiguators()
    {
        return supportedDisambiguators;
    }

    public static String getDefaultDisambiguatorKey()
    {
        return DEFAULT_DISAMBIGUATOR_KEY;
    }

    /**
     * Only an exact "default" match works; null or any other key gives null.
     */
    public static Disambiguator newDisambiguator(String key)
    {
        if(DEFAULT_DISAMBIGUATOR_KEY.equals(key))
            return new SimpleDisambiguator();
        else
            return null;
    }

    public static Set<String> getSupportedSentencers()
    {
        return supportedSentencers;
    }

    public static String getDefaultSentencerKey()
    {
        return DEFAULT_SENTENCER_KEY;
    }

    public static Sentencer newSentencer(String key)
    {
        if(DEFAULT_SENTENCER_KEY.equals(key))
            return new SimpleSentencer();
        else
            return null;
    }
}
