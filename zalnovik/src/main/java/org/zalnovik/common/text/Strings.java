package org.zalnovik.common.text;

import java.util.Comparator;

public final class Strings {

    public static final String EMPTY_STRING = "";

    /**
     * Orders strings as {@link #compare(CharSequence, CharSequence)} does.
     */
    public static final Comparator<String> CASE_SENSITIVE_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            return Strings.compare(s1, s2);
        }
    };

    /**
     * Orders strings as {@link #compareIgnoreCase(CharSequence, CharSequence)} does.
     */
    public static final Comparator<String> CASE_INSENSITIVE_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            return Strings.compareIgnoreCase(s1, s2);
        }
    };

    private Strings() {
    }

    /**
     * Returns the string without whitespace at either end.
     */
    public static String stripWhitespaces(String str) {
        // String.strip uses Character.isWhitespace, unlike trim, which removes every char up to '
        // '.
        return str.strip();
    }

    /**
     * Compares two character sequences lexicographically, char by char.
     */
    public static int compare(CharSequence cs1, CharSequence cs2) {
        return CharSequence.compare(cs1, cs2);
    }

    /**
     * Compares two character sequences lexicographically, ignoring case
     * differences as {@link String#CASE_INSENSITIVE_ORDER} does.
     */
    public static int compareIgnoreCase(CharSequence cs1, CharSequence cs2) {
        // Only the common prefix is compared char by char. The length decides after that.
        int n = Math.min(cs1.length(), cs2.length());
        for (int i = 0; i < n; i++) {
            char c1 = cs1.charAt(i);
            char c2 = cs2.charAt(i);
            if (c1 != c2) {
                // Uppercase first, then lowercase, as String.CASE_INSENSITIVE_ORDER does. Some
                // letters match only after the lowercase step.
                c1 = Character.toUpperCase(c1);
                c2 = Character.toUpperCase(c2);
                if (c1 != c2) {
                    c1 = Character.toLowerCase(c1);
                    c2 = Character.toLowerCase(c2);
                    if (c1 != c2) {
                        // Only the sign matters. A char difference cannot overflow int.
                        return c1 - c2;
                    }
                }
            }
        }
        // A prefix sorts first: "ab" against "ABC" gives -1.
        return cs1.length() - cs2.length();
    }
}
