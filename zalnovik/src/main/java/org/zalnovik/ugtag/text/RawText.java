package org.zalnovik.ugtag.text;

/**
 * The text that is read for tagging, as it is.
 */
public class RawText implements CharSequence {

    private final String text;

    public RawText(String text) {
        // Rejecting null here means length, charAt and toString never meet a null text.
        if (text == null)
            throw new NullPointerException("Null text");
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    /**
     * Returns the part of the text of the given length that starts at the given offset.
     */
    public String toString(int offset, int length) {
        // Offset and length count chars: toString(2, 3) of "abcdef" is "cde".
        // IndexOutOfBoundsException is thrown if offset + length passes the end.
        return text.substring(offset, offset + length);
    }

    @Override
    public String toString() {
        return text;
    }
}
