/*
 * Reads a paradigm format in which "PK" lines define a parklass mapping tags to suffixes, and "W"
 * lines expand a lemma and stem into one entry per tag of a parklass defined earlier. Lines are
 * trimmed and blank and comment lines are skipped. Any other line ends the read with an
 * IOException that gives its 1-based number.
 */
package org.zalnovik.ugtag.util.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.zalnovik.common.text.Strings;
import org.zalnovik.ugtag.util.dict.EntryList;

public class CSV2DictionaryReader extends DictionaryReader {

  private String delimStr;
  private String commentStr;
  private Charset charset;

  public CSV2DictionaryReader() {
    this(',', '#', Charset.forName("UTF-8"));
  }

  public CSV2DictionaryReader(char delim, char comment, Charset cs) {
    super("CSV v2");
    delimStr = String.valueOf(delim);
    commentStr = String.valueOf(comment);
    charset = cs;
  }

  @Override
  public void read(InputStream stream, EntryList list) throws IOException {
    Map<String, Map<String, String>> parklasses = new HashMap<>();
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset));
    String line;
    int lineNum = 1;

    while ((line = reader.readLine()) != null) {
      line = Strings.stripWhitespaces(line);
      if (!line.isEmpty() && !line.startsWith(commentStr)) {
        // The -1 limit keeps trailing empty fields, so "PK,n,T1," yields four parts with an empty
        // suffix for T1.
        String[] lineParts = line.split(Pattern.quote(delimStr), -1);

        // A PK line needs an id plus whole tag/suffix pairs, hence an even count of at least four;
        // a tag repeated in one line keeps its last suffix.
        if (lineParts.length >= 4 && lineParts.length % 2 == 0 && lineParts[0].equalsIgnoreCase(
            "PK")) {
          String id = lineParts[1];
          if (parklasses.containsKey(id)) {
            throw new IOException(String.format("Duplicate parklass %s", id));
          }
          Map<String, String> parklass = new HashMap<>();
          for (int i = 2; i < lineParts.length; i += 2) {
            parklass.put(lineParts[i], lineParts[i + 1]);
          }
          parklasses.put(id, parklass);
        } else if (lineParts.length == 4 && lineParts[0].equalsIgnoreCase("W")) {
          Map<String, String> parklass = parklasses.get(lineParts[1]);
          if (parklass == null) {
            throw new IOException(String.format("Unknown parklass %s at line %d", lineParts[1],
                                                lineNum));
          }
          String lemma = lineParts[2];
          String wordBase = lineParts[3];

          for (String tag : parklass.keySet()) {
            String flex = parklass.get(tag);
            // The word form is stem plus suffix, e.g. "walk" and "ed" give "walked". Map order
            // does not matter because EntryList inserts in sorted order.
            list.add(tag, lemma, wordBase + flex);
          }
        } else {
          throw new IOException(String.format("Line %d has illegal format", lineNum));
        }
      }
      lineNum++;
    }
  }
}
