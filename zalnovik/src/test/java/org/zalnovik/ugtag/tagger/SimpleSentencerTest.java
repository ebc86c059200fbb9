/*
 * Runs the default tokenizer and sentencer on raw strings and writes each paragraph as
 * {tokens:(sentence)(sentence)}. Plain text must split into sentences at line breaks and into
 * paragraphs at blank lines; when s and p elements are present, they decide the split instead.
 */
package org.zalnovik.ugtag.tagger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.zalnovik.ugtag.text.RawText;

public class SimpleSentencerTest {

    /**
     * Tokens are joined with nothing in between, so white-space tokens show exactly as they are.
     */
    private static String tokens(TokenSequence ts) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ts.getTokenCount(); i++) {
            result.append(ts.getToken(i));
        }
        return result.toString();
    }

    /** Each paragraph's tokens, then its sentences' tokens, as Job tokenizes and sentences a text. */
    private static String paragraphs(String raw) {
        TaggedText text = TaggedTextFactory.newTaggedText(new RawText(raw));
        text.tokenize(TaggerFactory.newTokenizer(TaggerFactory.getDefaultTokenizerKey()));
        text.sentence(TaggerFactory.newSentencer(TaggerFactory.getDefaultSentencerKey()));

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.getParagraphCount(); i++) {
            Paragraph paragraph = text.getParagraph(i);
            result.append('{').append(tokens(paragraph)).append(':');
            for (int j = 0; j < paragraph.getSentenceCount(); j++) {
                result.append('(').append(tokens(paragraph.getSentence(j))).append(')');
            }
            result.append('}');
        }
        return result.toString();
    }

    @Test
    public void linesAreSentencesAndEmptyLinesEndParagraphs() {
        // The paragraph keeps the \r\n between its lines but ends before the blank line; the
        // sentences exclude the line break, and the final \r\n belongs to no paragraph.
        assertEquals("{Мама мила.\r\nКіт:(Мама мила.)(Кіт)}{Дощ:(Дощ)}",
                paragraphs("Мама мила.\r\nКіт\r\n  \r\nДощ\r\n"));
        // A lone \r also ends a sentence. The leading spaces fall outside the paragraph, and the
        // space after Раз stays in the paragraph but not in the sentence.
        assertEquals("{Раз \rдва:(Раз)(два)}", paragraphs("  Раз \rдва"));
    }

    @Test
    public void markupTagsSentencesAndParagraphs() {
        // The paragraph's tokens run from the first s start tag to the last s end tag, leaving out
        // the text and p tags; each sentence holds only what lies inside its s element.
        assertEquals("{<s n=\"1\">Кіт</s> <s>Дощ.</s>:(Кіт)(Дощ.)}",
                paragraphs("<text>\n<p n=\"1\"><s n=\"1\">Кіт</s> <s>Дощ.</s></p>\n</text>"));
    }
}
