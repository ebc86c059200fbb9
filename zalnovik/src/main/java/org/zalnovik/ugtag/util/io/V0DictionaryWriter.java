/*
 * Writes an EntryList in the v0 binary layout: header bytes, display name, each unique list as an
 * int count followed by modified-UTF-8 strings, then the entry count and a tag, lemma and word
 * index for each entry. Indexes are found by binary search in the sorted unique lists, so an entry
 * whose strings are missing from them ends the write.
 */
package org.zalnovik.ugtag.util.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;

import org.zalnovik.ugtag.util.dict.Entry;
import org.zalnovik.ugtag.util.dict.EntryList;

public class V0DictionaryWriter extends DictionaryWriter implements V0Constants {

  public V0DictionaryWriter() {
    super(DESCRIPTION);
  }

  private static void writeStringList(DataOutputStream stream, Collection<String> coll)
      throws IOException {
    stream.writeInt(coll.size());
    for (String str : coll) {
      // writeUTF throws UTFDataFormatException for a string whose encoding exceeds 65535 bytes.
      stream.writeUTF(str);
    }
  }

  private void writeImpl(DataOutputStream stream, EntryList list) throws IOException {
    stream.write(HEADER);

    stream.writeUTF(list.displayName);
    writeStringList(stream, list.uniqueTags);
    writeStringList(stream, list.uniqueLemmas);
    writeStringList(stream, list.uniqueWords);
    stream.writeInt(list.entries.size());
    for (int i = 0; i < list.entries.size(); i++) {
      Entry entry = list.entries.get(i);
      int tagIndex = Collections.binarySearch(list.uniqueTags, entry.tag, list.tagComparator);
      // A negative result means the string is absent, e.g. -1 when it would sort before every
      // stored value, and it is reported instead of being written.
      if (tagIndex < 0 || tagIndex >= list.uniqueTags.size()) {
        throw new IOException(String.format("Illegal tag index (%d) for entry %d", tagIndex, i));
      }
      stream.writeInt(tagIndex);
      int lemmaIndex = Collections.binarySearch(list.uniqueLemmas, entry.lemma, list.lemmaComparator);
      if (lemmaIndex < 0 || lemmaIndex >= list.uniqueLemmas.size()) {
        throw new IOException(String.format("Illegal lemma index (%d) for entry %d", lemmaIndex, i));
      }
      stream.writeInt(lemmaIndex);
      int wordIndex = Collections.binarySearch(list.uniqueWords, entry.word, list.wordComparator);
      if (wordIndex < 0 || wordIndex >= list.uniqueWords.size()) {
        throw new IOException(String.format("Illegal word index (%d) for entry %d", wordIndex, i));
      }
      stream.writeInt(wordIndex);
    }
  }

  @Override
  public void write(OutputStream stream, EntryList list) throws IOException {
    // The stream is neither flushed nor closed here, and DataOutputStream adds no buffering of its
    // own.
    DataOutputStream dataStream =
        (stream instanceof DataOutputStream) ? (DataOutputStream) stream
                                             : new DataOutputStream(stream);
    writeImpl(dataStream, list);
  }

}
