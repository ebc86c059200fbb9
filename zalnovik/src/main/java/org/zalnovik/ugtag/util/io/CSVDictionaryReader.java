/*
 * Reads one entry per line as word, lemma and tag separated by a single delimiter character,
 * skipping blank and comment lines after trimming. The first malformed line ends the read with an
 * IOException that names its 1-based line number.
 */
package org.zalnovik.ugtag.util.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.zalnovik.common.text.Strings;
import org.zalnovik.ugtag.util.dict.EntryList;

public class CSVDictionaryReader extends DictionaryReader {

  private String delimStr;
  private String commentStr;
  private Charset charset;

  public CSVDictionaryReader() {
    this(',', '#', Charset.forName("UTF-8"));
  }

  public CSVDictionaryReader(char delim, char comment, Charset cs) {
    super("Comma Separated Value");
    delimStr = String.valueOf(delim);
    commentStr = String.valueOf(comment);
    charset = cs;
  }

  @Override
  public void read(InputStream stream, EntryList list) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset));
    String line;
    // Every physical line is counted, including skipped ones, so the reported numbers match the
    // file.
    int lineNum = 1;
    while ((line = reader.readLine()) != null) {
      line = Strings.stripWhitespaces(line);
      if (!line.isEmpty() && !line.startsWith(commentStr)) {
        boolean added = false;
        // Only the first two delimiters split the line, so in "a,b,c,d" the tag is "c,d"; a line
        // with fewer than two delimiters is rejected.
        int pos1 = line.indexOf(delimStr);
        if (pos1 >= 0) {
          int pos2 = line.indexOf(delimStr, pos1 + 1);
          if (pos2 >= 0) {
            String word = line.substring(0, pos1);
            String lemma = line.substring(pos1 + 1, pos2);
            String tag = line.substring(pos2 + 1);
            list.add(tag, lemma, word);
            added = true;
          }
        }
        if (!added) {
          throw new IOException(String.format("Line %d has illegal format", lineNum));
        }
      }
      lineNum++;
    }
  }
}
