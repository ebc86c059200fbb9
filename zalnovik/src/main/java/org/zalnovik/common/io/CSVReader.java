/*
 * Reads comma-separated text one line at a time. Each line becomes one record, split at every
 * comma with no quote handling, and readAll collects records until the input ends. All
 * constructors end in one BufferedReader, which close releases.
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
import java.util.ArrayList;

public class CSVReader implements Closeable {

    private BufferedReader reader;

    public CSVReader(Reader reader) throws IOException {
        // An existing BufferedReader is used as is rather than wrapped a second time.
        this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    // char encoding?
    public CSVReader(InputStream stream) throws IOException {
        this(new InputStreamReader(stream));
    }

    public CSVReader(File file) throws IOException {
        // FileReader decodes with the platform default charset.
        this(new FileReader(file));
    }

    public CSVReader(String path) throws IOException {
        this(new FileReader(path));
    }

    public String readField() throws IOException {
        return "";
    }

    // A record a line, its fields split at commas; null past the end of the input
    public String[] readRecord() throws IOException {
        String line = reader.readLine();
        // The -1 limit keeps trailing empty fields, so "a,,b," gives a, "", b, "" and an empty
        // line gives one empty field.
        return (line != null) ? line.split(",", -1) : null;
    }

    public String[][] readAll() throws IOException {
        ArrayList<String[]> recordList = new ArrayList<String[]>();
        String[] record = null;
        while ((record = readRecord()) != null)
            recordList.add(record);

        String[][] result = new String[recordList.size()][];
        // With no input lines this returns a zero-length array.
        recordList.toArray(result);
        return result;
    }

    public void close() throws IOException {
        reader.close();
    }
}
