/*
 * Holds a character stream, wrapped in a BufferedWriter, with the quote, delimiter and comment
 * characters used to write comma separated values and comment lines.
 */
package org.zalnovik.common.io.csv;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Comma Separated Values stream writer.
 */
public class CSVStreamWriter {

    private BufferedWriter writer;
    private char quoteChar, delimChar, commentChar;

    public CSVStreamWriter(Writer writer) {
        this(writer, '"', ',', '#');
    }

    public CSVStreamWriter(Writer writer, char quote, char delim,
                           char comment) {
        // The non-null writer precondition is checked only when assertions are enabled.
        assert writer != null;

        this.writer = new BufferedWriter(writer);
        this.quoteChar = quote;
        this.delimChar = delim;
        this.commentChar = comment;
    }

    public void write(String[] str) throws IOException {

    }

    public void writeComment(String str) throws IOException {

    }
}
