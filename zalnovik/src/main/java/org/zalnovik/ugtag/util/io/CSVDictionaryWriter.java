/*
 * Writes every entry of the list as one line of word, lemma and tag joined by the delimiter, in
 * the list's sorted order, which is the layout CSVDictionaryReader parses.
 */
package org.zalnovik.ugtag.util.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.zalnovik.ugtag.util.dict.Entry;
import org.zalnovik.ugtag.util.dict.EntryList;

public class CSVDictionaryWriter extends DictionaryWriter {

  private char delimChar;
  private Charset charset;

  public CSVDictionaryWriter() {
    this(',', Charset.forName("UTF-8"));
  }

  public CSVDictionaryWriter(char delimChar, Charset charset) {
    super("Comma Separated Values");
    this.delimChar = delimChar;
    this.charset = charset;
  }

  @Override
  public void write(OutputStream stream, EntryList list) throws IOException {
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, charset));
    for(int i = 0; i < list.entries.size(); i++) {
      Entry entry = list.entries.get(i);
      writer.append(entry.word);
      writer.append(delimChar);
      writer.append(entry.lemma);
      writer.append(delimChar);
      writer.append(entry.tag);
      writer.newLine();
    }
    // Flushing is needed because the buffered writer is not closed here; the caller owns and
    // closes the stream.
    writer.flush();
  }

}
