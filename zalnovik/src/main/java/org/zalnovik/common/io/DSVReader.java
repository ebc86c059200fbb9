/*
 * Wraps a character source in a BufferedReader so it can be released through Closeable. The
 * InputStream, File and path constructors convert their source to a Reader and delegate to the
 * first constructor.
 */
package org.zalnovik.common.io;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class DSVReader implements Closeable {

    private BufferedReader reader;

    public DSVReader(Reader reader) throws IOException {
        // Readers that are already buffered are not wrapped again.
        this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    // char encoding?
    public DSVReader(InputStream stream) throws IOException {
        this(new InputStreamReader(stream));
    }

    public DSVReader(File file) throws IOException {
        this(new FileReader(file));
    }

    public DSVReader(String path) throws IOException {
        this(new FileReader(path));
    }

    public void close() throws IOException {
        reader.close();
    }
}
