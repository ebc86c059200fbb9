/*
 * Keeps a raw text together with its tokens, sentences and paragraphs, each a view holding an
 * offset and length into that text, kept in lists sorted by position. Each processing step builds
 * a context for a character range, lets the processor report results into it, then commits it in a
 * finally block, splicing the results into the text's lists. Sentences and paragraphs compute
 * their index ranges once, when created, so the text should be tokenized before it is sentenced.
 */
package org.zalnovik.ugtag.tagger;

import java.util.ArrayList;

import org.zalnovik.ugtag.grammar.Tag;
import org.zalnovik.ugtag.text.RawText;

class DefaultTaggedText implements TaggedText {

    /**
     * Every token without interpretations points at this one zero-length array, so it is shared
     * and holds nothing to change.
     */
    private final static InterpretationImp[] EMPTY_INTERPRETATION_LIST =
            new InterpretationImp[0];
    
    private RawText rawText;
    
    /**
     * Tokens in order of position; the binary searches need that order and no overlaps. Tokenizing
     * replaces the whole list object rather than changing it.
     */
    private ArrayList<TokenImp> tokenList = new ArrayList<>();
    
    /**
     * Sentences sorted by offset, searched by indexFrom; each sentencing commit replaces the list
     * object.
     */
    private ArrayList<SentenceImp> sentenceList = new ArrayList<>();
    
    private ArrayList<ParagraphImp> paragraphList = new ArrayList<>();
    
    public DefaultTaggedText(RawText rawText) {
        if (rawText==null)
            throw new NullPointerException("Null raw text");
        this.rawText=rawText;
    }
    
    @Override
    public RawText getRawText() {
        return rawText;
    }

    @Override
    public int getTokenCount() {
        return tokenList.size();
    }

    @Override
    public Token getToken(int index) {
        return tokenList.get(index);
    }

    /**
     * Returns the index of the token covering pos, or -1 when pos is outside the text or in no
     * token. With "Ми" at 0 of length 2, a space at 2 and "тут" at 3 of length 3, pos 4 first
     * probes index 1, where cmp 2 is not below length 1, so the search moves right; index 2 gives
     * cmp 1, below 3, so the result is 2.
     */
    @Override
    public int getTokenAtPosition(int pos) {
        int result = -1;
        if (pos>=0 && pos<rawText.length()) {
            // Binary search over the tokens, which are ordered by position
            int low=0;
            int high=tokenList.size()-1;
            while (low<=high) {
               int mid = (low + high) >>> 1;
               Token token = tokenList.get(mid);
               int cmp = pos - token.getPosition();
               if (cmp < 0)
                  high = mid - 1;
               else if (cmp < token.length()) {
                  result = mid;
                  break;
               }
               else
                  low = mid + 1;
            }
        }
        return result;
    }

    // The index of the first token that ends after the given position (the token at it, if any),
    // or the token count past the last token
    private int indexOfTokenFrom(int pos) {
        // With the same three tokens, pos 3 skips the tokens ending at 2 and 3 and returns 2; pos
        // 6, the end of the text, returns 3, the token count; a position in a gap between tokens
        // gives the next token.
        int low=0;
        int high=tokenList.size();
        while (low<high) {
            int mid = (low + high) >>> 1;
            Token token = tokenList.get(mid);
            if (token.getPosition()+token.length() <= pos)
                low = mid + 1;
            else
                high = mid;
        }
        return low;
    }

    // The index of the first sentence or paragraph of the list that starts at or after the given position
    private static int indexFrom(ArrayList<? extends CharSequenceImp> list, int pos) {
        // A lower bound on offset, so the list must be sorted by it: with offsets 0, 10 and 20,
        // pos 10 gives 1, pos 15 gives 2 and pos 25 gives 3.
        int low=0;
        int high=list.size();
        while (low<high) {
            int mid = (low + high) >>> 1;
            if (list.get(mid).offset < pos)
                low = mid + 1;
            else
                high = mid;
        }
        return low;
    }

    @Override
    public int indexOfToken(Token token) {
        // None of the classes here override equals, so this finds the same token object by a
        // linear scan.
        return tokenList.indexOf(token);
    }

    @Override
    public int getSentenceCount() {
        return sentenceList.size();
    }

    @Override
    public Sentence getSentence(int index) {
        return sentenceList.get(index);
    }

    @Override
    public int indexOfSentence(Sentence sent) {
        return sentenceList.indexOf(sent);
    }

    @Override
    public int getParagraphCount() {
        return paragraphList.size();
    }

    @Override
    public Paragraph getParagraph(int index) {
        return paragraphList.get(index);
    }

    @Override
    public void tokenize(Tokenizer tokenizer,
            int startPos,
            int endPos) {
        // The context is committed even if the tokenizer throws, so tokens appended before the
        // failure still replace the old ones in the range.
        TokenizerContextImp context = 
                new TokenizerContextImp(startPos, endPos);
        try {

            tokenizer.tokenize(rawText.subSequence(startPos, endPos), context);

        } finally {
            context.commit();
        }
    }
    
    @Override
    public void tokenize(Tokenizer tokenizer) {
        tokenize(tokenizer, 0, rawText.length());
    }

    @Override
    public void tag(Tagger tagger,
            int startPos,
            int endPos) {
        TaggerContextImp context = 
                new TaggerContextImp(startPos, endPos);
        try {

            // The tagger gets the whole text, not just the range; the context drops
            // interpretations for tokens outside it.
            tagger.tag(this, context);

        } finally {
            // Committing in finally replaces the interpretations of every token in the range even
            // when the tagger fails partway.
            context.commit();
        }
    }

    @Override
    public void tag(Tagger tagger) {
        tag(tagger, 0, rawText.length());
    }

    @Override
    public void disambiguate(Disambiguator disambiguator,
            int startPos,
            int endPos) {
        DisambiguatorContextImp context
                = new DisambiguatorContextImp(startPos, endPos);
        try {

            disambiguator.disambiguate(this, context);

        } finally {
            context.commit();
        }
    }

    @Override
    public void disambiguate(Disambiguator disambiguator) {
        disambiguate(disambiguator, 0, rawText.length());
    }

    @Override
    public void sentence(Sentencer sentencer,
            int startPos,
            int endPos) {
        SentencerContextImp context = 
                new SentencerContextImp(startPos, endPos);
        try {

            // The sentencer sees the whole text; on commit, old sentences and paragraphs starting
            // in the range give way to everything it reported.
            sentencer.sentence(this, context);

        } finally {
            context.commit();
        }
    }

    @Override
    public void sentence(Sentencer sentencer) {
        sentence(sentencer, 0, rawText.length());
    }
    
    private static class InterpretationImp implements Interpretation {
        
        private CharSequence lemma;
        
        private Tag tag;
        
        public InterpretationImp(CharSequence lemma, Tag tag) {
            this.lemma = lemma;
            this.tag = tag;
        }
    
        @Override
        public CharSequence getLemma() {
            return lemma;
        }

        @Override
        public Tag getTag() {
            return tag;
        }
        
    }

    /**
     * A view of rawText from offset for length characters, holding no characters of its own; every
     * read goes to rawText.
     */
    private class CharSequenceImp implements CharSequence {
    
        protected final int offset;
        
        private final int length;
        
        public CharSequenceImp(int offset,
                int length) {
            
            this.offset = offset;
            this.length = length;
        }
        
        @Override
        public int length() {
            return length;
        }

        @Override
        public char charAt(int index) {
            return rawText.charAt(offset+index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // A full-range request returns this view; otherwise a new view shifted by start, so
            // offset 10 with subSequence(2, 5) gives offset 12 and length 3.
            return (start==0 && end==length) ? this : 
                    new CharSequenceImp(offset+start, end-start);
        }

        @Override
        public String toString() {
            return rawText.toString(offset, length);
        }
    }
    
    private final class TokenImp extends CharSequenceImp implements Token {

        private final Kind kind;
        
        /**
         * Replaced as a whole by TaggerContextImp.commit, which assigns this field directly.
         */
        private Interpretation[] interpList = EMPTY_INTERPRETATION_LIST;
        
        private int disambInterp = -1;
        
        public TokenImp(int offset, 
                int length,
                Kind kind) {
            
            super(offset, length);
            this.kind = kind;
        }
        
        @Override
        public Kind getKind() {
            return kind;
        }

        @Override
        public int getPosition() {
            return offset;
        }

        @Override
        public int getInterpretationCount() {
            return interpList.length;
        }

        @Override
        public Interpretation getInterpretation(int index) {
            return interpList[index];
        }

        @Override
        public int getDisambInterpretationIndex() {
            return disambInterp;
        }
        
        @Override
        public String toString() {
            return rawText.toString(offset, length());
        }
    }
    
    private final class SentenceImp extends CharSequenceImp implements Sentence {

        private final int startToken;
        
        private final int tokenCount;
        
        public SentenceImp(int offset,
                int length) {
            
            super(offset, length);
            
            // The token range is fixed here against the current token list: with the tokens above,
            // a sentence at 3 of length 3 gets startToken 2 and tokenCount 3 minus 2, that is 1.
            startToken = indexOfTokenFrom(offset);
            tokenCount = indexOfTokenFrom(offset+length)-startToken;
        }
        
        @Override
        public int getTokenCount() {
            return tokenCount;
        }

        @Override
        public Token getToken(int index) {
            return DefaultTaggedText.this.getToken(startToken+index);
        }

        @Override
        public int indexOfToken(Token token) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
    
    private final class ParagraphImp extends CharSequenceImp implements Paragraph {

        private final int startToken;
        
        private final int tokenCount;
        
        private final int startSentence;
        
        private final int sentenceCount;
        
        public ParagraphImp(int offset,
                int length) {
            super(offset, length);
            
            startToken = indexOfTokenFrom(offset);
            tokenCount = indexOfTokenFrom(offset+length)-startToken;
            // Takes the sentences whose offset lies in this paragraph's range, from the text's
            // current sentence list: sentences at 0, 10 and 20 with a paragraph at 0 of length 15
            // give startSentence 0 and sentenceCount 2.
            startSentence = indexFrom(sentenceList, offset);
            sentenceCount = indexFrom(sentenceList, offset+length)-startSentence;
        }

        @Override
        public int getTokenCount() {
            return tokenCount;
        }

        @Override
        public Token getToken(int index) {
            return DefaultTaggedText.this.getToken(startToken+index);
        }

        @Override
        public int indexOfToken(Token token) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public int getSentenceCount() {
            return sentenceCount;
        }

        @Override
        public Sentence getSentence(int index) {
            return sentenceList.get(startSentence+index);
        }
    }

    private final class TokenizerContextImp implements TokenizerContext {

        private final int startPos;
        
        private final int endPos;
        
        /**
         * Collects this run's tokens; it shadows the text's list of the same name, which commit
         * reaches through DefaultTaggedText.this.
         */
        private ArrayList<TokenImp> tokenList = new ArrayList<>();
        
        public TokenizerContextImp(int startPos,
                int endPos) {
            
            this.startPos = startPos;
            this.endPos = endPos;
        }

        @Override
        public void append(int tokenStartPos, 
                int tokenEndPos, 
                Token.Kind kind) {
            
            // The end is exclusive, so append(3, 6, WORD) makes a token at 3 of length 3. Nothing
            // sorts or checks the tokens, so they must be appended in position order for the
            // binary searches to work.
            tokenList.add(new TokenImp(tokenStartPos, tokenEndPos-tokenStartPos, kind));
        }

        /**
         * Keeps the old tokens before the one covering startPos, inserts the new ones, then keeps
         * the old tokens from the one covering endPos on: with old tokens 0 to 9, startPos in
         * token 2 and endPos in token 5, the result is tokens 0 and 1, the new tokens, then tokens
         * 5 to 9.
         */
        public void commit() {
            int startToken = getTokenAtPosition(startPos);
            int endToken = getTokenAtPosition(endPos);
            
            final ArrayList<TokenImp> oldTokenList = DefaultTaggedText.this.tokenList;
            if (!oldTokenList.isEmpty()) {
                // A start in no token replaces from the first token; an end in no token, such as
                // the text length passed by tokenize(Tokenizer), replaces through the last.
                if (startToken<0) {
                    startToken = 0;
                }
                if (endToken<0) {
                    endToken = oldTokenList.size();
                }
                final ArrayList<TokenImp> newTokenList = new ArrayList<>();
                newTokenList.addAll(oldTokenList.subList(0, startToken));
                newTokenList.addAll(tokenList);
                newTokenList.addAll(oldTokenList.subList(endToken, oldTokenList.size()));
                
                DefaultTaggedText.this.tokenList = newTokenList;
            } else {
                DefaultTaggedText.this.tokenList = tokenList;
            }
        }
    }
    
    private final class TaggerContextImp implements TaggerContext {

        /**
         * One slot per token in the range, null until the token gets its first interpretation.
         */
        private ArrayList<ArrayList<InterpretationImp>> interpList = 
                new ArrayList<>();
        
        private int startTokenIndex;
        
        private int endTokenIndex;
        
        public TaggerContextImp(int startPos, int endPos) {

            // Same mapping as the tokenizer commit: the token covering endPos is outside the
            // range, and a position in no token widens the range to the first or past the last
            // token.
            startTokenIndex = getTokenAtPosition(startPos);
            endTokenIndex = getTokenAtPosition(endPos);
            if (startTokenIndex<0) {
                startTokenIndex = 0;
            }
            if (endTokenIndex<0) {
                endTokenIndex = tokenList.size();
            }
            
            for (int i=0; i<endTokenIndex-startTokenIndex; ++i) {
                interpList.add(null);
            }
        }

        @Override
        public void addInterpretation(int tokenIndex, 
                CharSequence lemma, 
                Tag tag) {

            // the tagger gives the text's token indices; the tokens outside this range keep theirs
            if (tokenIndex<startTokenIndex || tokenIndex>=endTokenIndex) {
                return;
            }
            ArrayList<InterpretationImp> interp = interpList.get(tokenIndex-startTokenIndex);
            if (interp==null) {
                interp = new ArrayList<>();
                interpList.set(tokenIndex-startTokenIndex, interp);
            }
            interp.add(new InterpretationImp(lemma, tag));
        }

        public void commit() {
            
            // Every token in the range has its interpretations replaced; a token the tagger
            // reported nothing for gets the empty array, so re-tagging clears what it had.
            for (int i=startTokenIndex; i<endTokenIndex; ++i) {
                ArrayList<InterpretationImp> interp = interpList.get(i-startTokenIndex);
                if (interp!=null && !interp.isEmpty()) {
                    Interpretation[] newInterpList = new Interpretation[interp.size()];
                    interp.toArray(newInterpList);
                    
                    // The indices were fixed when the context was built, so the token list must
                    // not change between construction and commit.
                    tokenList.get(i).interpList = newInterpList;
                } else {
                    tokenList.get(i).interpList = EMPTY_INTERPRETATION_LIST;
                }
            }
        }

    }

    private final class DisambiguatorContextImp
            implements DisambiguatorContext {

        public DisambiguatorContextImp(int startPos,
                int endPos) {
        }

        @Override
        public void setDisambInterpretationIndex(int tokenIndex,
                int interpIndex) {
        }

        public void commit() {
        }
    }

    private final class SentencerContextImp implements SentencerContext {

        private final int startPos;
        
        private final int endPos;
        
        private ArrayList<SentenceImp> sentenceList = new ArrayList<>();
        
        /**
         * Paragraphs wait here as start and end pairs and become ParagraphImp objects only at
         * commit.
         */
        private ArrayList<int[]> paragraphBounds = new ArrayList<>();
        
        public SentencerContextImp(int startPos,
                int endPos) {
            
            this.startPos = startPos;
            this.endPos = endPos;
        }

        @Override
        public void addSentence(int start, int endBefore) {
            // The new sentence computes its token range now, against the text's current token
            // list.
            sentenceList.add(new SentenceImp(start, endBefore-start));
        }

        @Override
        public void addParagraph(int start, int endBefore) {
            paragraphBounds.add(new int[]{start, endBefore});
        }

        // Puts the new items in place of the old ones that start between startPos and endPos
        private <T extends CharSequenceImp> ArrayList<T> replace(ArrayList<T> oldList, 
                ArrayList<T> newList) {
            
            final ArrayList<T> result = new ArrayList<>();
            // Drops old items whose offset lies from startPos up to endPos and puts the new ones
            // there: offsets 0, 10, 20 and 30 with the range 10 to 30 keep 0, then the new items,
            // then 30. New items go in as reported, so they must be in order and inside the range.
            result.addAll(oldList.subList(0, indexFrom(oldList, startPos)));
            result.addAll(newList);
            result.addAll(oldList.subList(indexFrom(oldList, endPos), oldList.size()));
            return result;
        }

        public void commit() {
            DefaultTaggedText.this.sentenceList = 
                    replace(DefaultTaggedText.this.sentenceList, sentenceList);
            
            // a paragraph finds its sentences once they are in place
            final ArrayList<ParagraphImp> paragraphList = new ArrayList<>();
            for (int[] bounds : paragraphBounds) {
                paragraphList.add(new ParagraphImp(bounds[0], bounds[1]-bounds[0]));
            }
            DefaultTaggedText.this.paragraphList = 
                    replace(DefaultTaggedText.this.paragraphList, paragraphList);
        }
    }
}
