package org.zalnovik.ugtag.tagger;

class SimpleSentencer implements Sentencer {

  public SimpleSentencer() {
  }

  @Override
  public void sentence(TokenSequence ts, SentencerContext context) {
  }

  @Override
  public void dispose() {
  }
}
