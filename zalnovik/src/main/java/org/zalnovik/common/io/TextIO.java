/*
 * Line-oriented text helpers plus a byte-order-mark check. guessCharsetFromBOM reads up to four
 * leading bytes and maps a known mark to a Charset, or returns null. The readLines overloads turn
 * paths, files and streams into a Reader with a given charset and meet in one loop that adds
 * filter-accepted lines to a caller's collection. The writeLines overloads meet in one loop that
 * writes each line and a line separator. Streams opened here from a File are closed here, and
 * readers, writers and streams passed in are left open.
 */
package org.zalnovik.common.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;

import org.zalnovik.common.util.Filter;

public final class TextIO {

    private TextIO() {
    }

    public static Charset guessCharsetFromBOM(InputStream stream) throws IOException {
        Charset result = null;
        // Bytes read here are consumed, not pushed back, so callers wanting the content afterwards
        // must reopen or reset the stream. Each branch stops reading at the first mismatching
        // byte.
        int firstByte = stream.read();
        // A leading 00 must be followed by 00 FE FF, and the -1 of an early end matches nothing,
        // so short input yields null.
        if (firstByte == 0) {
            int secondByte = stream.read();
            if (secondByte == 0) {
                int thirdByte = stream.read();
                if (thirdByte == 0xFE) {
                    int fourthByte = stream.read();
                    if (fourthByte == 0xFF) {
                        // UTF-32BE
                        result = Charset.forName("UTF-32BE");
                    }
                }
            }
        } else if (firstByte == 0xFF) {
            int secondByte = stream.read();
            if (secondByte == 0xFE) {
                int thirdByte = stream.read();
                // FF FE followed by anything but 00 counts as UTF-16LE, so FF FE 41 gives UTF-16LE
                // after consuming three bytes. FF FE 00 00 gives UTF-32LE, and FF FE 00 with any
                // other fourth byte gives null.
                if (thirdByte == 0) {
                    int fourthByte = stream.read();
                    if (fourthByte == 0) {
                        // UTF-32LE
                        result = Charset.forName("UTF-32LE");
                    }
                } else {
                    // UTF-16LE
                    result = Charset.forName("UTF-16LE");
                }
            }
        } else if (firstByte == 0xFE) {
            int secondByte = stream.read();
            if (secondByte == 0xFF) {
                // UTF-16BE
                result = Charset.forName("UTF-16BE");
            }
        } else if (firstByte == 0xEF) {
            int secondByte = stream.read();
            if (secondByte == 0xBB) {
                int thirdByte = stream.read();
                if (thirdByte == 0xBF) {
                    // UTF-8
                    result = Charset.forName("UTF-8");
                }
            }
        }
        return result;
    }

    public static Charset guessCharsetFromBOM(File path) {
        Charset result = null;
        try {
            // Any IOException, including a missing file, is dropped and yields null, the same as a
            // file with no mark.
            FileInputStream stream = new FileInputStream(path);
            try {
                result = guessCharsetFromBOM(stream);
            } finally {
                stream.close();
            }
        } catch (IOException ex) {
        }
        return result;
    }

    // Reader could be a InputStreamReader with some charset
    public static int readLines(Reader reader, Collection<String> lines, Filter<String> filter) throws IOException {
        // The wrapper adds readLine and is never closed, so the caller's reader stays open.
        BufferedReader bufferedReader = new BufferedReader(reader);
        int result = 0;
        String line = bufferedReader.readLine();
        while (line != null) {
            if (filter.accept(line))
                lines.add(line);
            line = bufferedReader.readLine();
            // Counts every line read, accepted or not, so three lines with one accepted add one
            // element and return 3.
            result++;
        }
        return result; // number of lines read
    }

    /**
     * Accepts every line, and the overloads without a filter parameter pass it in.
     */
    public static final Filter<String> ACCEPT_FILTER = new Filter<String>() {
        @Override
        public boolean accept(String obj) {
            return true;
        }
    };

    public static int readLines(Reader reader, Collection<String> lines) throws IOException {
        return readLines(reader, lines, ACCEPT_FILTER);
    }

    public static int readLines(InputStream stream, Collection<String> lines, Charset charset, Filter<String> filter) throws IOException {
        return readLines(new InputStreamReader(stream, charset), lines, filter);
    }

    public static int readLines(InputStream stream, Collection<String> lines, Charset charset) throws IOException {
        return readLines(new InputStreamReader(stream, charset), lines, ACCEPT_FILTER);
    }

    public static int readLines(File path, Collection<String> lines, Charset charset, Filter<String> filter) throws IOException {
        FileInputStream stream = new FileInputStream(path);
        try {
            // The finally block closes the file stream whether reading returns or throws.
            return readLines(stream, lines, charset, filter);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static int readLines(File path, Collection<String> lines, Charset charset) throws IOException {
        return readLines(path, lines, charset, ACCEPT_FILTER);
    }

    public static int readLines(String path, Collection<String> lines, Charset charset, Filter<String> filter) throws IOException {
        return readLines(new File(path), lines, charset, filter);
    }

    public static int readLines(String path, Collection<String> lines, Charset charset) throws IOException {
        return readLines(path, lines, charset, ACCEPT_FILTER);
    }

    // Writer could be a OutputStreamWriter with some charset
    public static void writeLines(Writer writer, Collection<String> lines) throws IOException {
        // The BufferedWriter is flushed but not closed, which keeps the caller's writer open.
        // Without the flush, the last buffered text would never reach it.
        BufferedWriter bufferedWriter = new BufferedWriter(writer);
        Iterator<String> it = lines.iterator();
        while (it.hasNext()) {
            bufferedWriter.write(it.next());
            // newLine writes the platform line separator, so the output bytes differ between
            // systems.
            bufferedWriter.newLine();
        }
        bufferedWriter.flush();
    }

    public static void writeLines(OutputStream stream, Collection<String> lines, Charset charset) throws IOException {
        writeLines(new OutputStreamWriter(stream, charset), lines);
    }

    public static void writeLines(File path, Collection<String> lines, Charset charset) throws IOException {
        FileOutputStream stream = new FileOutputStream(path);
        try {
            // The stream is closed in finally, after writeLines has flushed its buffer into it.
            writeLines(stream, lines, charset);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static void writeLines(String path, Collection<String> lines, Charset charset) throws IOException {
        writeLines(new File(path), lines, charset);
    }
}
