package org.zalnovik.ugtag.util;

/**
 * Utility class for romans numerals.
 *
 * Supports additional numeral forms IIII, CCCC, XXXX, VV, LL,
 * DD and MMMM, in upper and lower case.
 */
public final class RomanNumerals {

    public static final int MIN_VALUE = 1;
    public static final int MAX_VALUE = 3999999;

    private RomanNumerals() {
    }

    /**
     * Determines if given value could be a valid roman number.
     * Wraps {@link #stringToDecimal(String)}
     *
     * @param stringValue string value of a roman numeral
     * @return validity test result
     */
    public static boolean isValid(String stringValue) {
        try {
            // Catches every Exception, so a null string also gives false.
            stringToDecimal(stringValue);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Determines if given number could be converted to
     * a valid roman number.
     * Checks if given value is within well-defined range
     * {@link #MIN_VALUE}..{@link #MAX_VALUE}.
     *
     * @param intValue given decimal value.
     * @return validity test result
     */
    public static boolean isValid(int intValue) {
        return intValue >= MIN_VALUE && intValue <= MAX_VALUE;
    }

    /**
     * Converts decimal number to Roman numeral.
     * Uses "classic" numeral forms.
     *
     * @param intValue decimal value.
     * @return string of uppercase roman numeral form.
     * @throws IllegalArgumentException if {@code intValue}
     *   is out of range.
     */
    public static String decimalToString(int intValue) {
        if (!isValid(intValue)) {
            throw new IllegalArgumentException();
        }

        StringBuilder res = new StringBuilder();
        
        for (Chunk c : Chunk.values()) {
            // Greedy subtraction over the chunks in declaration order (largest first). For
            // example, 1994 becomes M, CM, XC, IV, giving "MCMXCIV".
            while (intValue >= c.intValue) {
                res.append(c.stringValue);
                intValue -= c.intValue;
            }
        }
        
        return res.toString();
    }

    /**
     * Converts roman numeral to decimal value.
     * Tests given string for validity before converting,
     * and throws an exception if given string is not a
     * valid roman numeral.
     *
     * Supported forms include "classic" uppercase forms,
     * and "non-classic" lowercase forms; as well as
     * additional forms IIII, CCCC, XXXX, VV, LL, DD and MMMM. 
     * 
     * Randomized forms are <b>not</b> supported.
     * @param stringValue string form of roman numeral
     * @return decimal equivalent of string roman value
     * @throws NullPointerException if {@code stringValue} is null
     * @throws IllegalArgumentException if {@code stringValue} is not
     *   a valid roman numeral 
     */
    public static int stringToDecimal(String stringValue) {
        if (stringValue == null) {
            throw new NullPointerException();
        }
        // Without this check an empty string would skip the loop and return 0, which is below
        // MIN_VALUE.
        if (stringValue.isEmpty()) {
            throw new IllegalArgumentException();
        }
        
        int value = 0;
        int offset = 0;
        Chunk prevChunk = null;
        Chunk chunk;
        while (offset < stringValue.length()) {
            chunk = Chunk.findByString(stringValue, offset);
            if (chunk == null) {
                // The message carries the unparsed remainder starting at offset.
                throw new IllegalArgumentException(stringValue.substring(offset));
            }
            // Only the enum declaration order is checked. A chunk may repeat any number of times,
            // so "IIII" gives 4 and "VV" gives 10.
            if ((prevChunk != null) && (prevChunk.compareTo(chunk) > 0)) {
                throw new IllegalArgumentException();
            }
            value += chunk.intValue;
            // Advances by the canonical form's length, so every alias must be as long as its
            // stringValue. All declared aliases are.
            offset += chunk.stringValue.length();
            prevChunk = chunk;
        }
        return value;
    }

    /**
     * Chunks of numerals used in conversions.
     */
    private static enum Chunk {
        M(1000, "M", "m"),
        CM(900, "CM", "Cm", "cM" ,"cm"),
        D(500, "D", "d"),
        CD(400, "CD", "Cd", "cD" ,"cd"),
        C(100, "C", "c"),
        XC(90, "XC", "Xc", "xC" ,"xc"),
        L(50, "L", "l"),
        XL(40, "XL", "Xl", "xL" ,"xl"),
        X(10, "X", "x"),
        IX(9, "IX", "Ix", "iX" ,"ix"),
        V(5, "V", "v"),
        IV(4, "IV", "Iv", "iV" ,"iv"),
        I(1, "I", "i");
        
        private final int intValue;
        private final String stringValue;
        private final String[] stringAliases;
        
        private Chunk(int intValue, String stringValue, String... stringAliases) {
            this.intValue = intValue;
            this.stringValue = stringValue;
            // Copies the varargs array so the enum keeps its own array.
            this.stringAliases = stringAliases.clone();
        }
        
        /**
         * Detects a chunk in string at given offset.
         *
         * @param value string to parse
         * @param pos offset
         * @return chunk found at offset; {@code null} if such chunk does not exist.
         */
        public static Chunk findByString(String value, int pos) {
            Chunk c = null;
            
            // Declaration order matters: each two-letter chunk (CM, CD, XC, XL, IX, IV) comes
            // before the single letter it starts with, so "CM" is read as 900 rather than C then
            // M.
            for (Chunk chunk : Chunk.values()) {
                if ((value.indexOf(chunk.stringValue, pos) == pos)) {
                    c = chunk;
                    break;
                }
                for (String altStringValue : chunk.stringAliases) {
                    if ((value.indexOf(altStringValue, pos) == pos)) {
                        return chunk;
                    }
                }
            }
            return c;
        }
    }
    
}
