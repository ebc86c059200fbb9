/*
 * Splits a character sequence into typed spans and reports them through TokenizerContext.append,
 * using a cascade of regex passes: tags first, then whitespace, numbers, punctuation and finally
 * words. Each strip method appends its own pattern's matches and passes every non-empty gap
 * before, between and after them to the next method down. It adds the gap's offset so positions
 * stay relative to the original input. stripWords labels whatever it cannot match UNRECOGNIZED, so
 * spans arrive in ascending order and cover the input without gaps or overlaps. Matchers are
 * created once and reused, so an instance carries mutable state between calls.
 */
package org.zalnovik.ugtag.tagger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SimpleTokenizer implements Tokenizer
{

    /**
     * Each stage owns a separate matcher. A stage keeps iterating its matcher after calling the
     * next stage, so two stages sharing one matcher would lose their place.
     */
    private final Pattern tagRE;
    private final Matcher tagMatcher;

    private final Pattern whitespaceRE;
    private final Matcher whitespaceMatcher;

    private final Pattern punctRE;
    private final Matcher punctMatcher;

    private final Pattern wordRE;
    private final Matcher wordMatcher;

    private final Pattern numberRE;
    private final Matcher numberMatcher;

    public SimpleTokenizer()
    {
        // The lazy match stops at the first '>', so "<a><b>" gives two tags. '.' does not cross
        // line terminators, so a tag split over lines is not matched here.
        tagRE = Pattern.compile("<.*?>");
        tagMatcher = tagRE.matcher("");

        whitespaceRE = Pattern.compile("\\s+");
        whitespaceMatcher = whitespaceRE.matcher("");

        // Hyphen and apostrophe are not in this set, so they reach the word pass, where they can
        // join letters.
        punctRE = Pattern.compile("[!?:.,;\"()]");
        punctMatcher = punctRE.matcher("");

        // Letters joined by a single hyphen or apostrophe form one word, e.g. "don't" or "x-y". In
        // "a--b" the doubled hyphen breaks it into word a, UNRECOGNIZED --, word b.
        wordRE = Pattern.compile("\\p{L}+((-|'|’)?\\p{L}+)*");
        wordMatcher = wordRE.matcher("");

        // Matches an optional sign, digits, an optional fraction and an optional exponent: "-12",
        // "3.5", "2E+3". Numbers are cut before punctuation and words, so a '-' directly before a
        // digit becomes the sign: "x-1" gives word x and number -1.
        numberRE = Pattern.compile("(\\+|-)?\\d+(\\.\\d+)?((e|E)(\\+|-)?\\d+)?");
        numberMatcher = numberRE.matcher("");
    }

    /**
     * This is the last stage. Each word match is appended as WORD, and every stretch around or
     * between words as UNRECOGNIZED. With no match the whole sequence is one UNRECOGNIZED span.
     * That span is zero-length only for an empty top-level input, because upper stages never pass
     * empty gaps down.
     */
    private void stripWords(CharSequence cs, TokenizerContext context, int offset)
    {
        wordMatcher.reset(cs);
        if(wordMatcher.find())
        {
            if(wordMatcher.start() != 0)
                context.append(offset, offset + wordMatcher.start(),
                    Token.Kind.UNRECOGNIZED);
            context.append(offset + wordMatcher.start(),
                        offset + wordMatcher.end(),
                        Token.Kind.WORD);
            // i holds the end of the previous match, so i != start means there is a gap between
            // two matches.
            int i = wordMatcher.end();
            while(wordMatcher.find())
            {
                if(i != wordMatcher.start())
                    context.append(offset + i, offset + wordMatcher.start(),
                        Token.Kind.UNRECOGNIZED);
                i = wordMatcher.end();
                context.append(offset + wordMatcher.start(),
                            offset + wordMatcher.end(),
                            Token.Kind.WORD);
            }
            if(i != cs.length())
                context.append(offset + i, offset + cs.length(),
                        Token.Kind.UNRECOGNIZED);

        }
        else
            context.append(offset, offset + cs.length(), Token.Kind.UNRECOGNIZED);
    }

    /**
     * Each listed character is its own one-character PUNCTUATION span, so "?!" yields two tokens.
     * The text around them goes to stripWords with its absolute offset.
     */
    private void stripPunctuation(CharSequence cs, TokenizerContext context,
                    int offset)
    {
        punctMatcher.reset(cs);
        if(punctMatcher.find())
        {
            if(punctMatcher.start() != 0)
                stripWords(cs.subSequence(0, punctMatcher.start()), context,
                                offset);
            context.append(offset + punctMatcher.start(),
                        offset + punctMatcher.end(),
                        Token.Kind.PUNCTUATION);
            int i = punctMatcher.end();
            while(punctMatcher.find())
            {
                if(i != punctMatcher.start()) {
                    stripWords(cs.subSequence(i, punctMatcher.start()),
                        context, offset + i);
                }
                i = punctMatcher.end();
                context.append(offset + punctMatcher.start(),
                            offset + punctMatcher.end(),
                            Token.Kind.PUNCTUATION);
            }
            if(i != cs.length()) {
                stripWords(cs.subSequence(i, cs.length()), context,
                                offset + i);
            }
        }
        else
            stripWords(cs, context, offset);
    }


    /**
     * Number matches become NUMBER spans. The remaining pieces go to stripPunctuation, so a
     * decimal point inside "3.5" is never split off as punctuation.
     */
    private void stripNumbers(CharSequence cs, TokenizerContext context,
                    int offset)
    {
        numberMatcher.reset(cs);
        if(numberMatcher.find())
        {
            if(numberMatcher.start() != 0)
                stripPunctuation(cs.subSequence(0, numberMatcher.start()),
                                context, offset);
            context.append(offset + numberMatcher.start(),
                        offset + numberMatcher.end(),
                        Token.Kind.NUMBER);
            int i = numberMatcher.end();
            while(numberMatcher.find())
            {
                if(i != numberMatcher.start()) {
                    stripPunctuation(cs.subSequence(i, numberMatcher.start()),
                                        context, offset + i);
                }
                i = numberMatcher.end();
                context.append(offset + numberMatcher.start(),
                            offset + numberMatcher.end(),
                            Token.Kind.NUMBER);
            }
            if(i != cs.length())
                stripPunctuation(cs.subSequence(i, cs.length()), context,
                                offset + i);
        }
        else
            stripPunctuation(cs, context, offset);
    }

    /**
     * Each run of whitespace becomes one WHITESPACE span, e.g. two spaces and a newline give a
     * single token.
     */
    private void stripWhitespaces(CharSequence cs, TokenizerContext context,
                    int offset)
    {
        whitespaceMatcher.reset(cs);
        if(whitespaceMatcher.find())
        {
            if(whitespaceMatcher.start() != 0)
                stripNumbers(cs.subSequence(0, whitespaceMatcher.start()),
                                    context, offset);
            context.append(offset + whitespaceMatcher.start(),
                        offset + whitespaceMatcher.end(),
                        Token.Kind.WHITESPACE);
            int i = whitespaceMatcher.end();
            while(whitespaceMatcher.find())
            {
                if(i != whitespaceMatcher.start()) {
                    stripNumbers(cs.subSequence(i, whitespaceMatcher.start()),
                            context, offset + i);
                }
                i = whitespaceMatcher.end();
                context.append(offset + whitespaceMatcher.start(),
                            offset + whitespaceMatcher.end(),
                            Token.Kind.WHITESPACE);
            }
            if(i != cs.length())
                stripNumbers(cs.subSequence(i, cs.length()), context, offset + i);
        }
        else
            stripNumbers(cs, context, offset);
    }

    /**
     * Tags become VERBATIM spans that no later stage sees. For "Hi, 3.5 <b>ok", <b> is VERBATIM at
     * 8–11. "Hi, 3.5 " goes down and yields word 0–2, punctuation 2–3, whitespace 3–4, number 4–7
     * and whitespace 7–8. "ok" becomes word 11–13 via offset 11.
     */
    private void stripTags(CharSequence cs, TokenizerContext context,
                    int offset)
    {
        tagMatcher.reset(cs);
        if(tagMatcher.find())
        {
            if(tagMatcher.start() != 0)
                stripWhitespaces(cs.subSequence(0, tagMatcher.start()), context,
                                offset);
            context.append(offset + tagMatcher.start(),
                        offset + tagMatcher.end(), Token.Kind.VERBATIM);
            int i = tagMatcher.end();
            while(tagMatcher.find())
            {
                if(i != tagMatcher.start()) {
                    stripWhitespaces(cs.subSequence(i, tagMatcher.start()),
                                context, offset + i);
                }
                i = tagMatcher.end();
                context.append(offset + tagMatcher.start(),
                            offset + tagMatcher.end(), Token.Kind.VERBATIM);
            }
            if(i != cs.length())
                stripWhitespaces(cs.subSequence(i, cs.length()), context,
                                offset + i);
        }
        else
            stripWhitespaces(cs, context, offset);
    }

    // Splits off tags, then whitespace, numbers, punctuation and words in turn.
    public void tokenize(CharSequence cs, TokenizerContext context)
    {
        // Offset 0 anchors every reported position to the start of cs.
        stripTags(cs, context, 0);
    }

    /**
     * Nothing to release; the matchers hold no external resources.
     */
    public void dispose()
    {
    }
}
