package org.zalnovik.common.util;

public final class Arrays {

    public static final boolean[] EMPTY_BOOLEAN_ARRAY = new boolean[0];
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final short[] EMPTY_SHORT_ARRAY = new short[0];
    public static final char[] EMPTY_CHAR_ARRAY = new char[0];
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final float[] EMPTY_FLOAT_ARRAY = new float[0];
    public static final double[] EMPTY_DOUBLE_ARRAY = new double[0];
    /**
     * Zero length, so sharing these arrays cannot let one caller change another's data.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private Arrays() {
    }

    /**
     * Compares two byte arrays lexicographically.
     * @return 0 if the arrays are equal, a negative value if {@code a} is less
     *    than {@code b}, a positive value otherwise
     */
    public static int compare(byte[] a, byte[] b) {
        // Bytes compare as signed values, a proper prefix sorts first, and null sorts before any
        // array.
        return java.util.Arrays.compare(a, b);
    }
}
