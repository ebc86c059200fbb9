/*
 * Static helpers that move primitive values and arrays of them between byte streams. Booleans and
 * bytes take one byte each, and readBoolean and readByte turn an early end of stream into
 * EOFException. Each primitive type has three read overloads and two write overloads for arrays.
 * The whole-array and sized forms end in the offset/length form, which loops over the slice in
 * index order and calls the single-value method once per element. Nothing is buffered or closed
 * here, so the caller owns both streams.
 */
package org.zalnovik.common.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.zalnovik.common.util.Arrays;

public final class DataIO {

    /**
     * The constructor is private so the class cannot be instantiated, since every member is
     * static.
     */
    private DataIO() {
    }

    // primitive types
    // Boolean
    public static boolean readBoolean(InputStream stream) throws IOException {
        int byteRead = stream.read();
        // InputStream.read returns 0..255, or -1 at the end of the stream, so a missing byte
        // raises EOFException instead of being read as false.
        if (byteRead < 0)
            throw new EOFException();
        // Any non-zero byte counts as true, so 0x02 gives true and only 0 reads back as false.
        return byteRead != 0;
    }

    public static void writeBoolean(OutputStream stream, boolean value) throws IOException {
        stream.write(value ? 1 : 0);
    }

    // Byte
    public static byte readByte(InputStream stream) throws IOException {
        int byteRead = stream.read();
        // Without this check, -1 would cast to the byte -1 and could not be told apart from a real
        // 0xFF byte.
        if (byteRead < 0)
            throw new EOFException();
        // The cast maps 128..255 to negative values, so 200 becomes -56.
        return (byte) byteRead;
    }

    /**
     * The byte is promoted to int, and -56 becomes the int -56, whose low 8 bits 0xC8 readByte
     * turns back into -56.
     */
    public static void writeByte(OutputStream stream, byte b) throws IOException {
        stream.write(b); // only the lower 8 bits are written
    }

    // Short
    public static short readShort(InputStream stream) throws IOException {
        return 0;
    }

    public static void writeShort(OutputStream stream, short value) throws IOException {
    }

    // Character
    public static char readChar(InputStream stream) throws IOException {
        return 0;
    }

    public static void writeChar(OutputStream stream, char value) throws IOException {
    }

    // Int
    public static int readInt(InputStream stream) throws IOException {
        return 0;
    }

    public static void writeInt(OutputStream stream, int value) throws IOException {
    }

    // Long
    public static long readLong(InputStream stream) throws IOException {
        return 0;
    }

    public static void writeLong(OutputStream stream, long value) throws IOException {
    }

    // Float
    public static float readFloat(InputStream stream) throws IOException {
        return 0;
    }

    public static void writeFloat(OutputStream stream, float value) throws IOException {
    }

    // Double
    public static double readDouble(InputStream stream) throws IOException {
        return 0;
    }

    public static void writeDouble(OutputStream stream, double value) throws IOException {
    }

    // primitive arrays
    // Boolean
    public static void readBooleanArray(InputStream stream, boolean[] arr, int offset, int len) throws IOException {
        // Fills arr[offset] through arr[offset + len - 1] with one readBoolean each, one byte per
        // element, so offset 2 and len 3 read three bytes into indexes 2, 3 and 4. If the stream
        // ends part way, EOFException leaves the earlier elements set and the rest untouched.
        assert stream != null;
        assert arr != null;
        // These asserts run only with assertions enabled. Otherwise a bad offset or len shows up
        // as ArrayIndexOutOfBoundsException in the loop, and because Java evaluates the right-hand
        // read before the index check, that element's byte is already consumed.
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        for (int i = 0; i < len; i++)
            arr[offset + i] = readBoolean(stream);
    }

    public static void readBooleanArray(InputStream stream, boolean[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readBooleanArray(stream, arr, 0, arr.length);
    }

    public static boolean[] readBooleanArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // A size of zero, or a negative size with assertions off, yields the
        // Arrays.EMPTY_BOOLEAN_ARRAY field and reads nothing. So size -3 returns an empty array
        // rather than throwing NegativeArraySizeException.
        boolean[] result = size > 0 ? new boolean[size] : Arrays.EMPTY_BOOLEAN_ARRAY;
        readBooleanArray(stream, result);
        return result;
    }

    public static void writeBooleanArray(OutputStream stream, boolean[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Writes one byte per element. An IOException part way through leaves the earlier bytes
        // already written.
        for (int i = 0; i < len; i++)
            writeBoolean(stream, arr[offset + i]);
    }

    public static void writeBooleanArray(OutputStream stream, boolean[] arr) throws IOException {
        // There are no asserts here, so a null arr throws NullPointerException at arr.length
        // before the four-argument checks run.
        writeBooleanArray(stream, arr, 0, arr.length);
    }

    // Byte
    public static void readByteArray(InputStream stream, byte[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Each element is a separate read() call, so on an unbuffered stream every byte is its own
        // underlying read.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readByte(stream);
    }

    public static void readByteArray(InputStream stream, byte[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readByteArray(stream, arr, 0, arr.length);
    }

    public static byte[] readByteArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // The same empty-array rule as the sized boolean read applies, using EMPTY_BYTE_ARRAY.
        byte[] result = size > 0 ? new byte[size] : Arrays.EMPTY_BYTE_ARRAY;
        readByteArray(stream, result);
        return result;
    }

    public static void writeByteArray(OutputStream stream, byte[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Each element goes through writeByte, so len bytes are written in total, one per element.
        for (int i = 0; i < len; i++)
            writeByte(stream, arr[offset + i]);
    }

    public static void writeByteArray(OutputStream stream, byte[] arr) throws IOException {
        // A null arr fails at arr.length here, ahead of the asserts.
        writeByteArray(stream, arr, 0, arr.length);
    }

    // Short
    public static void readShortArray(InputStream stream, short[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // The bytes taken per element are whatever readShort consumes, and an exception from it
        // stops the loop with earlier elements already stored.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readShort(stream);
    }

    public static void readShortArray(InputStream stream, short[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readShortArray(stream, arr, 0, arr.length);
    }

    public static short[] readShortArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // Zero or a negative size returns EMPTY_SHORT_ARRAY without reading.
        short[] result = size > 0 ? new short[size] : Arrays.EMPTY_SHORT_ARRAY;
        readShortArray(stream, result);
        return result;
    }

    public static void writeShortArray(OutputStream stream, short[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Calls writeShort once per element in index order.
        for (int i = 0; i < len; i++)
            writeShort(stream, arr[offset + i]);
    }

    public static void writeShortArray(OutputStream stream, short[] arr) throws IOException {
        writeShortArray(stream, arr, 0, arr.length);
    }

    // Character
    public static void readCharArray(InputStream stream, char[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // The bytes taken per element are whatever readChar consumes.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readChar(stream);
    }

    public static void readCharArray(InputStream stream, char[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readCharArray(stream, arr, 0, arr.length);
    }

    public static char[] readCharArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // Zero or a negative size returns EMPTY_CHAR_ARRAY without reading.
        char[] result = size > 0 ? new char[size] : Arrays.EMPTY_CHAR_ARRAY;
        readCharArray(stream, result);
        return result;
    }

    public static void writeCharArray(OutputStream stream, char[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Calls writeChar once per element in index order.
        for (int i = 0; i < len; i++)
            writeChar(stream, arr[offset + i]);
    }

    public static void writeCharArray(OutputStream stream, char[] arr) throws IOException {
        writeCharArray(stream, arr, 0, arr.length);
    }

    // Integer
    public static void readIntArray(InputStream stream, int[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // The bytes taken per element are whatever readInt consumes.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readInt(stream);
    }

    public static void readIntArray(InputStream stream, int[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readIntArray(stream, arr, 0, arr.length);
    }

    public static int[] readIntArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // Zero or a negative size returns EMPTY_INT_ARRAY without reading.
        int[] result = size > 0 ? new int[size] : Arrays.EMPTY_INT_ARRAY;
        readIntArray(stream, result);
        return result;
    }

    public static void writeIntArray(OutputStream stream, int[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Calls writeInt once per element in index order.
        for (int i = 0; i < len; i++)
            writeInt(stream, arr[offset + i]);
    }

    public static void writeIntArray(OutputStream stream, int[] arr) throws IOException {
        writeIntArray(stream, arr, 0, arr.length);
    }

    // Long
    public static void readLongArray(InputStream stream, long[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // The bytes taken per element are whatever readLong consumes.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readLong(stream);
    }

    public static void readLongArray(InputStream stream, long[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readLongArray(stream, arr, 0, arr.length);
    }

    public static long[] readLongArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // Zero or a negative size returns EMPTY_LONG_ARRAY without reading.
        long[] result = size > 0 ? new long[size] : Arrays.EMPTY_LONG_ARRAY;
        readLongArray(stream, result);
        return result;
    }

    public static void writeLongArray(OutputStream stream, long[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Calls writeLong once per element in index order.
        for (int i = 0; i < len; i++)
            writeLong(stream, arr[offset + i]);
    }

    public static void writeLongArray(OutputStream stream, long[] arr) throws IOException {
        writeLongArray(stream, arr, 0, arr.length);
    }

    // Float
    public static void readFloatArray(InputStream stream, float[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // The bytes taken per element are whatever readFloat consumes.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readFloat(stream);
    }

    public static void readFloatArray(InputStream stream, float[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readFloatArray(stream, arr, 0, arr.length);
    }

    public static float[] readFloatArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // Zero or a negative size returns EMPTY_FLOAT_ARRAY without reading.
        float[] result = size > 0 ? new float[size] : Arrays.EMPTY_FLOAT_ARRAY;
        readFloatArray(stream, result);
        return result;
    }

    public static void writeFloatArray(OutputStream stream, float[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Calls writeFloat once per element in index order.
        for (int i = 0; i < len; i++)
            writeFloat(stream, arr[offset + i]);
    }

    public static void writeFloatArray(OutputStream stream, float[] arr) throws IOException {
        writeFloatArray(stream, arr, 0, arr.length);
    }

    // Double
    public static void readDoubleArray(InputStream stream, double[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // The bytes taken per element are whatever readDouble consumes.
        for (int i = 0; i < len; i++)
            arr[offset + i] = readDouble(stream);
    }

    public static void readDoubleArray(InputStream stream, double[] arr) throws IOException {
        assert stream != null;
        assert arr != null;
        readDoubleArray(stream, arr, 0, arr.length);
    }

    public static double[] readDoubleArray(InputStream stream, int size) throws IOException {
        assert stream != null;
        assert size >= 0;
        // Zero or a negative size returns EMPTY_DOUBLE_ARRAY without reading.
        double[] result = size > 0 ? new double[size] : Arrays.EMPTY_DOUBLE_ARRAY;
        readDoubleArray(stream, result);
        return result;
    }

    public static void writeDoubleArray(OutputStream stream, double[] arr, int offset, int len) throws IOException {
        assert stream != null;
        assert arr != null;
        assert offset >= 0 && len >= 0 && offset + len <= arr.length;
        // Calls writeDouble once per element in index order.
        for (int i = 0; i < len; i++)
            writeDouble(stream, arr[offset + i]);
    }

    public static void writeDoubleArray(OutputStream stream, double[] arr) throws IOException {
        writeDoubleArray(stream, arr, 0, arr.length);
    }

}
