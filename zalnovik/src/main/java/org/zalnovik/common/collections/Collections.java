package org.zalnovik.common.collections;

import java.util.Set;
import java.util.TreeSet;

/**
 * Helpers for the primitive collections of this package.
 */
public final class Collections {

    /**
     * This class holds only static helpers and is never instantiated.
     */
    private Collections() {
    }

    /**
     * Returns a new sorted set holding the given strings.
     */
    public static Set<String> newStringSet(String[] values) {
        // TreeSet sorts the strings in natural order and drops duplicates. A null element makes it
        // throw NullPointerException.
        return new TreeSet<String>(java.util.Arrays.asList(values));
    }

    /**
     * Returns the elements of the list as "[e1, e2, ...]".
     */
    public static String toString(ByteList list) {
        // The text shows whatever toArray() returns, so it relies on that array holding exactly
        // the list's elements.
        return java.util.Arrays.toString(list.toArray());
    }

    public static String toString(ShortList list) {
        return java.util.Arrays.toString(list.toArray());
    }

    public static String toString(CharList list) {
        return java.util.Arrays.toString(list.toArray());
    }

    public static String toString(IntList list) {
        return java.util.Arrays.toString(list.toArray());
    }

    public static String toString(LongList list) {
        return java.util.Arrays.toString(list.toArray());
    }

    public static String toString(FloatList list) {
        return java.util.Arrays.toString(list.toArray());
    }

    public static String toString(DoubleList list) {
        return java.util.Arrays.toString(list.toArray());
    }

    /**
     * Copies the list into the array, or into a new one if the array is too short.
     */
    public static short[] toArray(ShortList list, short[] result) {
        // A reused array keeps its old values past list.size(). With a list of 2 and an array of
        // 5, slots 2 to 4 are left untouched.
        if (result.length < list.size()) {
            result = new short[list.size()];
        }
        for (int i = 0; i < list.size(); ++i) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Copies the list into the array, or into a new one if the array is too short.
     */
    public static char[] toArray(CharList list, char[] result) {
        // This is the same reuse rule as the short version: slots past list.size() keep their old
        // values.
        if (result.length < list.size()) {
            result = new char[list.size()];
        }
        for (int i = 0; i < list.size(); ++i) {
            result[i] = list.get(i);
        }
        return result;
    }
}
