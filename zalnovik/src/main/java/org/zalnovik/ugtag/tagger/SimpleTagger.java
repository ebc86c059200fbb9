/*
 * Tags each word and number token with every dictionary entry found for it, as a lemma and tag
 * pair; a token with no entry gets one interpretation whose lemma is the token itself and whose
 * tag is the default grammar's UNRECOGNIZED special tag. Other token kinds get no interpretations.
 */
package org.zalnovik.ugtag.tagger;

import org.zalnovik.ugtag.dict.Dictionary;
import org.zalnovik.ugtag.dict.DictionaryManager;
import org.zalnovik.ugtag.dict.SearchResult;
import org.zalnovik.ugtag.grammar.GrammarFactory;
import org.zalnovik.ugtag.grammar.SpecialTags;

/**
 * Просто простенький складальний Tagger.
 */
class SimpleTagger implements Tagger {

  private DictionaryManager dictionaryManager;

  public SimpleTagger(DictionaryManager dm) {
    if (dm == null)
      throw new NullPointerException();

    this.dictionaryManager = dm;
  }

  @Override
  public void tag(TokenSequence ts, TaggerContext context) {

    for (int i = 0; i < ts.getTokenCount(); i++) {
      Token token = ts.getToken(i);
      switch (token.getKind()) {
        case WORD:
        case NUMBER:
          final SearchResult result = dictionaryManager.search(token);
          if (!result.isEmpty()) {
            for (int j = 0; j < result.getEntryCount(); j++) {
              final Dictionary.Entry resultEntry = result.getEntry(j);
              // The index passed is the token's place in the given sequence, which the text's
              // context reads as a text-wide token index.
              context.addInterpretation(i,
                      resultEntry.getLemma(),
                      resultEntry.getTag());
            }
          } else {
            context.addInterpretation(i,
                    token,
                    GrammarFactory.getDefaultGrammar().getSpecialTag(SpecialTags.UNRECOGNIZED));
          }
          break;
        case PUNCTUATION:
        case VERBATIM:
        case WHITESPACE:
        case UNRECOGNIZED:
          break;
        default:
          assert false;
      }
    }
  }

  @Override
  public void dispose() {
  }
}
