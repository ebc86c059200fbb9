/*
 * Holds a character stream, wrapped in a BufferedReader, with the quote, delimiter and comment
 * characters used to read comma separated values; the two constructors differ only in whether
 * those characters are given or defaulted.
 */
package org.zalnovik.common.io.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collection;

import org.zalnovik.common.text.Strings;
import org.zalnovik.common.util.Arrays;

/**
 * Comma Separated Values stream reader.
 */
public class CSVStreamReader {

    private BufferedReader reader;
    private char quoteChar, delimChar, commentChar;

    public CSVStreamReader(Reader reader) {
        // Defaults are a double quote, a comma and a hash sign.
        this(reader, '"', ',', '#');
    }

    public CSVStreamReader(Reader reader, char quote, char delim, char comment) {
        // The non-null reader precondition is checked only when assertions are enabled.
        assert reader != null;

        this.reader = new BufferedReader(reader);
        this.quoteChar = quote;
        this.delimChar = delim;
        this.commentChar = comment;
    }

    public String read() throws IOException {
        return Strings.EMPTY_STRING;
    }

    public String[] readLine() throws IOException {
        return Arrays.EMPTY_STRING_ARRAY;
    }

    public int readLine(Collection<String> strings) throws IOException {
        return 0;
    }

    public int readAll() throws IOException {
        return 0;
    }
}
