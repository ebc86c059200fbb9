/*
 * Holds a dictionary as sorted lists of distinct tags, lemmas and word forms, a sorted list of
 * entries built from them, and name, description and author metadata. Every add path finds a
 * string by binary search under the matching comparator and inserts it at the returned insertion
 * point. That keeps each list ordered, so later searches stay valid. The io readers and writers
 * fill and walk these public lists directly, so any code that changes them must keep that order.
 */
package org.zalnovik.ugtag.util.dict;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.zalnovik.common.text.Strings;
import org.zalnovik.ugtag.dict.Dictionary;
import org.zalnovik.ugtag.grammar.Tagset;

public class EntryList {

  public String displayName;
  public String description;
  public ArrayList<String> authors;

  public ArrayList<String> uniqueTags;
  public ArrayList<String> uniqueLemmas;
  public ArrayList<String> uniqueWords;
  public ArrayList<Entry> entries;
  /**
   * Tags and words compare ignoring case and lemmas compare with case, so two tags that differ
   * only in case are stored once. Swapping a comparator after the lists are filled leaves them
   * unsorted for searching.
   */
  public Comparator<String> tagComparator;
  public Comparator<String> lemmaComparator;
  public Comparator<String> wordComparator;
  public Comparator<Entry> entryComparator;

  public EntryList() {
    // Default capacities: 2048 tags, 204800 lemmas, and 4194304 each for words and entries.
    this(2048, 204800, 4194304, 4194304);
  }

  public EntryList(int estimatedTagCount, int estimatedLemmaCount, int estimatedWordCount,
                   int estimatedEntryCount) {
    displayName = Strings.EMPTY_STRING;
    description = Strings.EMPTY_STRING;
    authors = new ArrayList<>();

    uniqueTags = new ArrayList<>();
    uniqueTags.ensureCapacity(estimatedTagCount);
    uniqueLemmas = new ArrayList<>();
    uniqueLemmas.ensureCapacity(estimatedLemmaCount);
    uniqueWords = new ArrayList<>();
    uniqueWords.ensureCapacity(estimatedWordCount);
    entries = new ArrayList<>();
    entries.ensureCapacity(estimatedEntryCount);

    tagComparator = Strings.CASE_INSENSITIVE_COMPARATOR;
    lemmaComparator = Strings.CASE_SENSITIVE_COMPARATOR;
    wordComparator = Strings.CASE_INSENSITIVE_COMPARATOR;
    entryComparator = new Comparator<Entry>() {
      @Override
      public int compare(Entry o1, Entry o2) {
        // Word decides first, then lemma, then tag; entries that share a word and lemma are
        // ordered by tag alone.
        int result = wordComparator.compare(o1.word, o2.word);
        if (result == 0) {
          result = lemmaComparator.compare(o1.lemma, o2.lemma);
          if (result == 0) {
            result = tagComparator.compare(o1.tag, o2.tag);
          }
        }
        return result;
      }
    };
  }

  /**
   * The indexes must be valid for the current unique lists. The entry is inserted at its sorted
   * position only when no equal entry exists, but the new object is returned either way.
   */
  public Entry add(int tagIndex, int lemmaIndex, int wordIndex) {
    Entry result = new Entry(uniqueTags.get(tagIndex), uniqueLemmas.get(lemmaIndex),
                             uniqueWords.get(wordIndex));

    int entryIndex = Collections.binarySearch(entries, result, entryComparator);
    if (entryIndex < 0) {
      entries.add(-entryIndex - 1, result);
    }

    return result;
  }

  public Entry add(String tag, String lemma, String word) {
    // A negative result r encodes the insertion point -r - 1, so r = -3 means insert at index 2;
    // that index then names the new string for the index-based add.
    int tagIndex = Collections.binarySearch(uniqueTags, tag, tagComparator);
    if (tagIndex < 0) {
      tagIndex = -tagIndex - 1;
      uniqueTags.add(tagIndex, tag);
    }
    int lemmaIndex = Collections.binarySearch(uniqueLemmas, lemma, lemmaComparator);
    if (lemmaIndex < 0) {
      lemmaIndex = -lemmaIndex - 1;
      uniqueLemmas.add(lemmaIndex, lemma);
    }
    int wordIndex = Collections.binarySearch(uniqueWords, word, wordComparator);
    if (wordIndex < 0) {
      wordIndex = -wordIndex - 1;
      uniqueWords.add(wordIndex, word);
    }

    return add(tagIndex, lemmaIndex, wordIndex);
  }

  /**
   * Converts a dictionary entry through the tagset and reuses equal strings and entries already
   * stored. Each distinct value keeps one instance, and an existing equal entry is returned
   * instead of the new one.
   */
  public Entry add(Dictionary.Entry entry, Tagset tagset) {
    String tag = tagset.tagToString(entry.getTag());
    assert tag != null : entry.getTag().toString();
    int tagIndex = Collections.binarySearch(uniqueTags, tag, tagComparator);
    if (tagIndex < 0) {
      uniqueTags.add(-tagIndex - 1, tag);
    } else {
      tag = uniqueTags.get(tagIndex);
    }

    String lemma = entry.getLemma().toString();
    int lemmaIndex = Collections.binarySearch(uniqueLemmas, lemma, lemmaComparator);
    if (lemmaIndex < 0) {
      uniqueLemmas.add(-lemmaIndex - 1, lemma);
    } else {
      lemma = uniqueLemmas.get(lemmaIndex);
    }

    String word = entry.getWord().toString();
    int wordIndex = Collections.binarySearch(uniqueWords, word, wordComparator);
    if (wordIndex < 0) {
      uniqueWords.add(-wordIndex - 1, word);
    } else {
      word = uniqueWords.get(wordIndex);
    }

    Entry result = new Entry(tag, lemma, word);

    int entryIndex = Collections.binarySearch(entries, result, entryComparator);
    if (entryIndex < 0) {
      entries.add(-entryIndex - 1, result);
    } else {
      result = entries.get(entryIndex);
    }

    return result;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = this == obj;
    if (!result) {
      result = obj != null && getClass() == obj.getClass();
      if (result) {
        EntryList other = (EntryList) obj;
        // Order matters in every list compared, and the comparators are not part of equality.
        result = displayName.equals(other.displayName) && description.equals(other.description)
            && authors.equals(other.authors) && uniqueTags.equals(other.uniqueTags)
            && uniqueLemmas.equals(other.uniqueLemmas) && uniqueWords.equals(other.uniqueWords)
            && entries.equals(other.entries);
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    int hash = 7;
    hash = 41 * hash + displayName.hashCode();
    hash = 41 * hash + description.hashCode();
    hash = 41 * hash + authors.hashCode();
    hash = 41 * hash + uniqueTags.hashCode();
    hash = 41 * hash + uniqueLemmas.hashCode();
    hash = 41 * hash + uniqueWords.hashCode();
    hash = 41 * hash + entries.hashCode();
    return hash;
  }

  public void dump() {
    dump(System.out);
  }

  /**
   * Each row shows the comparator result against the previous element, with -1 on the first row,
   * so a sorted list prints only negatives. Entry rows add the binary search index of each part.
   */
  public void dump(PrintStream stream) {
    stream.println("Tags ---------");
    for (int i = 0; i < uniqueTags.size(); i++) {
      String tag = uniqueTags.get(i);
      int result = (i > 0) ? tagComparator.compare(uniqueTags.get(i - 1), tag) : -1;
      stream.println(tag + " " + result);
    }
    stream.println("Lemmas -------");
    for (int i = 0; i < uniqueLemmas.size(); i++) {
      String lemma = uniqueLemmas.get(i);
      int result = (i > 0) ? lemmaComparator.compare(uniqueLemmas.get(i - 1), lemma) : -1;
      stream.println(lemma + " " + result);
    }
    stream.println("Words --------");
    for (int i = 0; i < uniqueWords.size(); i++) {
      String word = uniqueWords.get(i);
      int result = (i > 0) ? wordComparator.compare(uniqueWords.get(i - 1), word) : -1;
      stream.println(word + " " + result);
    }
    stream.println("Entries ------");
    for (Entry entry : entries) {
      stream.print(entry.tag + '(' + Collections.binarySearch(uniqueTags, entry.tag, tagComparator)
                   + ')');
      stream.print(' ');
      stream.print(entry.lemma + '(' + Collections
          .binarySearch(uniqueLemmas, entry.lemma, lemmaComparator) + ')');
      stream.print(' ');
      stream.println(entry.word + '(' + Collections
          .binarySearch(uniqueWords, entry.word, wordComparator) + ')');
    }
  }
}
