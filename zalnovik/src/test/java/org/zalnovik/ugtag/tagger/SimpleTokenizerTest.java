/*
 * Checks the default tokenizer on one marked-up Ukrainian line. Every non-whitespace token is
 * rendered as kind, colon and text, and the result is compared against a single expected string.
 */
package org.zalnovik.ugtag.tagger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.zalnovik.ugtag.text.RawText;

public class SimpleTokenizerTest {

    @Test
    public void splitsMarkupWordsNumbersAndPunctuation() {
        TaggedText text = TaggedTextFactory.newTaggedText(
                new RawText("<p>Як-небудь п'ять 3.5 — -2,XIV!</p>"));
        text.tokenize(TaggerFactory.newTokenizer(TaggerFactory.getDefaultTokenizerKey()));

        StringBuilder tokens = new StringBuilder();
        for (int i = 0; i < text.getTokenCount(); i++) {
            Token token = text.getToken(i);
            // Whitespace tokens are skipped, and each kept token is followed by one space, which
            // is why the expected string ends with a space.
            if (token.getKind() != Token.Kind.WHITESPACE) {
                tokens.append(token.getKind()).append(':').append(token).append(' ');
            }
        }
        // The hyphen before 2 is taken as a sign, so -2 is one NUMBER, while the dash stays
        // UNRECOGNIZED.
        assertEquals("VERBATIM:<p> WORD:Як-небудь WORD:п'ять NUMBER:3.5 UNRECOGNIZED:— NUMBER:-2 "
                + "PUNCTUATION:, WORD:XIV PUNCTUATION:! VERBATIM:</p> ", tokens.toString());
    }
}
