/*
 * Parses the v0 binary layout written by V0DictionaryWriter: header bytes, a modified-UTF-8
 * display name, count-prefixed lists of tags, lemmas and word forms, then triples of int indexes
 * into those lists. The string lists are appended to the EntryList as stored. Each index triple is
 * range-checked before it becomes an entry, so a truncated or malformed stream ends in an
 * IOException.
 */
package org.zalnovik.ugtag.util.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.zalnovik.ugtag.util.dict.EntryList;

public class V0DictionaryReader extends DictionaryReader implements V0Constants {

  public V0DictionaryReader() {
    super(DESCRIPTION);
  }

  private void readImpl(DataInputStream stream, EntryList list) throws IOException {
    // Each header byte must match exactly, and end of stream counts as a mismatch.
    for (int i = 0; i < HEADER.length; i++) {
      int b = stream.read();
      if (b == -1 || b != HEADER[i]) {
        throw new IOException("File is not in this format");
      }
    }

    list.displayName = stream.readUTF();
    // Description and authors are not stored in this format, so they are reset.
    list.description = "";
    list.authors.clear();

    // read unique tags

    int tagCount = stream.readInt();
    // Every section must hold at least one string; a count of zero or less ends the read.
    if (tagCount <= 0) {
      throw new IOException(String.format("Illegal number of tags (%d)", tagCount));
    }
    for (int i = 0; i < tagCount; i++) {
      String tag = stream.readUTF();
      if (tag == null || tag.isEmpty()) {
        throw new IOException(String.format("Null or empty tag at index %d", i));
      }
      list.uniqueTags.add(tag);
    }

    // Read unique lemmas

    int lemmaCount = stream.readInt();
    if (lemmaCount <= 0) {
      throw new IOException(String.format("Illegal number of lemmas (%d)", lemmaCount));
    }
    for (int i = 0; i < lemmaCount; i++) {
      String lemma = stream.readUTF();
      if (lemma == null || lemma.isEmpty()) {
        throw new IOException(String.format("Null or empty lemma at index %d", i));
      }
      list.uniqueLemmas.add(lemma);
    }

    // Read word forms

    int wordCount = stream.readInt();
    if (wordCount <= 0) {
      throw new IOException(String.format("Illegal number of word forms (%d)", wordCount));
    }
    for (int i = 0; i < wordCount; i++) {
      String word = stream.readUTF();
      if (word == null || word.isEmpty()) {
        throw new IOException(String.format("Null or empty word form at index %d", i));
      }
      list.uniqueWords.add(word);
    }

    // Read entries

    int entryCount = stream.readInt();
    if (entryCount <= 0) {
      throw new IOException(String.format("Illegal number of entries (%d)", entryCount));
    }
    for (int i = 0; i < entryCount; i++) {
      int tagIndex = stream.readInt();
      // Indexes are checked against the counts just read, e.g. with three tags only 0 to 2 pass,
      // which keeps the get calls in EntryList.add in range when the list started empty.
      if (tagIndex < 0 || tagIndex >= tagCount) {
        throw new IOException(String.format("Illegal tag index (%d) for entry %d", tagIndex, i));
      }
      int lemmaIndex = stream.readInt();
      if (lemmaIndex < 0 || lemmaIndex >= lemmaCount) {
        throw new IOException(String.format("Illegal lemma index (%d) for entry %d", lemmaIndex, i));
      }
      int wordIndex = stream.readInt();
      if (wordIndex < 0 || wordIndex >= wordCount) {
        throw new IOException(String.format("Illegal word index (%d) for entry %d", wordIndex, i));
      }

      list.add(tagIndex, lemmaIndex, wordIndex);
    }
  }

  @Override
  public void read(InputStream stream, EntryList list) throws IOException {
    // An existing DataInputStream is used directly rather than wrapped again.
    DataInputStream dataStream =
        (stream instanceof DataInputStream) ? (DataInputStream) stream
                                            : new DataInputStream(stream);
    readImpl(dataStream, list);
  }

}
