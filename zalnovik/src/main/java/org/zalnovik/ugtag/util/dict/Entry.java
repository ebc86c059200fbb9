/*
 * Immutable triple of tag, lemma and word form that makes up one dictionary record. Equality and
 * hashing compare all three strings exactly, while EntryList sorts entries with its own
 * comparators, some of which ignore case.
 */
package org.zalnovik.ugtag.util.dict;

public class Entry {
  public final String tag;
  public final String lemma;
  public final String word;

  public Entry(String tag, String lemma, String word) {
    // These fields are never checked again, so equals, hashCode and toString depend on these
    // non-null preconditions even when assertions are off.
    assert tag != null;
    assert lemma != null;
    assert word != null;

    this.tag = tag;
    this.lemma = lemma;
    this.word = word;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = this == obj;
    if (!result) {
      result = obj != null && getClass() == obj.getClass();
      if (result) {
        Entry other = (Entry) obj;
        result = (tag.equals(other.tag) && lemma.equals(other.lemma) && word.equals(other.word));
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    int hash = 7;
    hash = 19 * hash + tag.hashCode();
    hash = 19 * hash + lemma.hashCode();
    hash = 19 * hash + word.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("Word=");
    result.append(word);
    result.append(" Lemma=");
    result.append(lemma);
    result.append(" Tag=");
    result.append(tag);
    return result.toString();
  }
}
