/*
 * Works on tagged texts built straight from raw text: tagging limited to a character range, and
 * sentences and paragraphs that a sentencer adds to a text that was never tokenized.
 */
package org.zalnovik.ugtag.tagger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.zalnovik.ugtag.text.RawText;

public class DefaultTaggedTextTest {

    @Test
    public void taggingARangeTagsOnlyTheTokensInIt() {
        TaggedText text = TaggedTextFactory.newTaggedText(new RawText("кіт пес"));
        text.tokenize(TaggerFactory.newTokenizer(TaggerFactory.getDefaultTokenizerKey()));
        // Characters 4 to 7, end exclusive, cover only "пес"; token 0 is "кіт", token 1 the space
        // and token 2 "пес".
        text.tag(TaggerFactory.newTagger(TaggerFactory.getDefaultTaggerKey()), 4, 7);

        assertEquals(0, text.getToken(0).getInterpretationCount());
        assertEquals("пес", text.getToken(2).getInterpretation(0).getLemma().toString());
    }

    @Test
    public void sentenceAndParagraphOfAnUntokenizedTextReadAsTheirTextWithNoTokens() {
        TaggedText text = TaggedTextFactory.newTaggedText(new RawText("Кіт спить. Дощ."));
        text.sentence(new Sentencer() {
            @Override
            public void sentence(TokenSequence ts, SentencerContext context) {
                // Ranges are character offsets with an exclusive end: "Кіт спить." is 10
                // characters long, and the whole text is 15.
                context.addSentence(0, 10);
                context.addParagraph(0, 15);
            }

            @Override
            public void dispose() {
            }
        });

        // With no tokens, the counts are zero, but toString still gives the text of the range.
        assertEquals(0, text.getSentence(0).getTokenCount());
        assertEquals(0, text.getParagraph(0).getTokenCount());
        assertEquals("Кіт спить.", text.getSentence(0).toString());
        assertEquals("Кіт спить. Дощ.", text.getParagraph(0).toString());
    }
}
