/*
 * Reports sentence and paragraph bounds for a token sequence in one of two ways. If any verbatim
 * token is a sentence tag, the whole sequence is split by its s and p tags; otherwise each line is
 * a sentence and a blank line ends a paragraph. Paragraph tags alone do not select the markup
 * mode.
 */
package org.zalnovik.ugtag.tagger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SimpleSentencer implements Sentencer {

  /**
   * Matches an opening or closing s tag, with optional attributes after whitespace: "<s>", "</s>"
   * and "<s id=1>" match, "<span>" does not.
   */
  private static final Pattern SENTENCE_TAG = Pattern.compile("</?s(\\s[^>]*)?>");

  private static final Pattern PARAGRAPH_TAG = Pattern.compile("</?p(\\s[^>]*)?>");

  private static final Pattern LINE_BREAK = Pattern.compile("\r\n|\r|\n");

  public SimpleSentencer() {
  }

  private static boolean isTag(Token token, Pattern tag) {
    // Only verbatim tokens count, and the whole token must be the tag.
    return token.getKind() == Token.Kind.VERBATIM && tag.matcher(token).matches();
  }

  // Each <s ...>...</s> is a sentence and each <p ...>...</p> a paragraph,
  // the tags themselves outside them.
  private static void sentenceMarkup(TokenSequence ts, SentencerContext context) {
    int sentenceStart = -1;
    int paragraphStart = -1;
    for (int i = 0; i < ts.getTokenCount(); i++) {
      final Token token = ts.getToken(i);
      final boolean sentenceTag = isTag(token, SENTENCE_TAG);
      if (!sentenceTag && !isTag(token, PARAGRAPH_TAG)) {
        continue;
      }
      final boolean closing = token.charAt(1) == '/';
      // An opening tag starts the item right after itself; a closing tag resets the start to -1,
      // so a closing tag with no opening adds nothing. With "<s>" at 0, "Ми" at 3 and "</s>" at 5,
      // the sentence reported runs from 3 to 5.
      final int start = closing ? -1 : token.getPosition() + token.length();
      if (sentenceTag) {
        if (closing && sentenceStart >= 0) {
          context.addSentence(sentenceStart, token.getPosition());
        }
        sentenceStart = start;
      } else {
        if (closing && paragraphStart >= 0) {
          context.addParagraph(paragraphStart, token.getPosition());
        }
        paragraphStart = start;
      }
    }
  }

  // Each line is a sentence, from its first to its last token that is not
  // whitespace; an empty line ends the paragraph.
  private static void sentenceLines(TokenSequence ts, SentencerContext context) {
    int sentenceStart = -1;
    int sentenceEnd = -1;
    int paragraphStart = -1;
    for (int i = 0; i < ts.getTokenCount(); i++) {
      final Token token = ts.getToken(i);
      if (token.getKind() != Token.Kind.WHITESPACE) {
        if (sentenceStart < 0) {
          sentenceStart = token.getPosition();
        }
        if (paragraphStart < 0) {
          paragraphStart = sentenceStart;
        }
        sentenceEnd = token.getPosition() + token.length();
        continue;
      }
      // Counts the line breaks inside this one whitespace token, a CR LF pair counting once: one
      // break ends a sentence, two or more also end the paragraph, so a blank line ends a
      // paragraph only if both breaks fall in the same token.
      int lineBreaks = 0;
      for (Matcher m = LINE_BREAK.matcher(token); m.find(); ) {
        lineBreaks++;
      }
      if (lineBreaks > 0 && sentenceStart >= 0) {
        context.addSentence(sentenceStart, sentenceEnd);
        sentenceStart = -1;
      }
      if (lineBreaks > 1 && paragraphStart >= 0) {
        context.addParagraph(paragraphStart, sentenceEnd);
        paragraphStart = -1;
      }
    }
    // Text without a final line break still closes its last sentence and paragraph.
    if (sentenceStart >= 0) {
      context.addSentence(sentenceStart, sentenceEnd);
    }
    if (paragraphStart >= 0) {
      context.addParagraph(paragraphStart, sentenceEnd);
    }
  }

  @Override
  public void sentence(TokenSequence ts, SentencerContext context) {
    for (int i = 0; i < ts.getTokenCount(); i++) {
      if (isTag(ts.getToken(i), SENTENCE_TAG)) {
        sentenceMarkup(ts, context);
        return;
      }
    }
    sentenceLines(ts, context);
  }

  @Override
  public void dispose() {
  }
}
