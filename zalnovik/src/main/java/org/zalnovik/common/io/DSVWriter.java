/*
 * Holds a buffered character sink. Each constructor converts its target to a Writer and delegates
 * to the first, and close closes the buffer and the target beneath it. The class does not
 * implement Closeable, unlike the reader beside it, so try-with-resources cannot manage it.
 */
package org.zalnovik.common.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class DSVWriter {

    private BufferedWriter writer;

    public DSVWriter(Writer writer) throws IOException {
        this.writer = writer instanceof BufferedWriter ? (BufferedWriter) writer : new BufferedWriter(writer);
    }

    // char encoding?
    public DSVWriter(OutputStream stream) throws IOException {
        this(new OutputStreamWriter(stream));
    }

    public DSVWriter(File file) throws IOException {
        // FileWriter creates or truncates the file on construction, before anything is written.
        this(new FileWriter(file));
    }

    public DSVWriter(String path) throws IOException {
        this(new FileWriter(path));
    }

    public void writeField(String field) throws IOException {
    }

    public void writeRecord(String[] record) throws IOException {
    }

    public void writeAll(String[][] records) throws IOException {
    }

    public void close() throws IOException {
        writer.close();
    }
}
