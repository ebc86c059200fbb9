/*
 * Path helpers that split off the last name and its extension using the platform separator
 * character, plus byte copies between streams and files. The file copy overloads open their file
 * streams, delegate down to the stream-to-stream loop, and close only what they opened.
 */
package org.zalnovik.common.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.zalnovik.common.text.Strings;

public final class Files {

    private Files() {
    }

    public static String getFilename(String path) {
        assert path != null;
        // System.getProperty("file.separator") ?
        int pos = path.lastIndexOf(File.separatorChar);
        // With '/' as separator, "a/b.txt" gives "b.txt", a path with no separator is returned
        // whole, and a trailing separator gives "".
        return pos >= 0 ? path.substring(pos + 1) : path;
    }

    public static String getFilename(File path) {
        assert path != null;
        return getFilename(path.getAbsolutePath());
    }

    public static String getExtension(String path) {
        assert path != null;
        int lastSep = path.lastIndexOf('.');
        // A dot counts only if it comes after the last separator, so "a.d/file" gives "" and
        // ".bashrc" gives "bashrc".
        return lastSep > path.lastIndexOf(File.separatorChar) ? path.substring(lastSep + 1) : Strings.EMPTY_STRING;
    }

    public static String getExtension(File file) {
        assert file != null;
        return getExtension(file.getAbsolutePath());
    }

    public static String replaceExtension(String path, String newExt) {
        assert path != null;
        assert newExt != null;
        int lastSep = path.lastIndexOf('.');
        // With "csv", "a/b.txt" becomes "a/b.csv" and "a/b" becomes "a/b.csv".
        return lastSep > path.lastIndexOf(File.separatorChar) ? path.substring(0, lastSep) + '.' + newExt : path + '.' + newExt;
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        assert input != null;
        assert output != null;

        int value;
        // Copies one byte per read() call and closes neither stream.
        while ((value = input.read()) != -1)
            output.write(value);
    }

    public static void copy(InputStream from, File to) throws IOException {
        FileOutputStream toStream = new FileOutputStream(to);
        try {
            copy(from, toStream);
        } finally {
            toStream.close();
        }
    }

    public static void copy(File from, OutputStream to) throws IOException {
        FileInputStream fromStream = new FileInputStream(from);
        try {
            copy(fromStream, to);
        } finally {
            fromStream.close();
        }
    }

    public static void copy(File from, File to) throws IOException {
        // The destination is opened before the source, so it is left created and empty if opening
        // the source then fails.
        FileOutputStream toStream = new FileOutputStream(to);
        try {
            copy(from, toStream);
        } finally {
            toStream.close();
        }
    }
}
