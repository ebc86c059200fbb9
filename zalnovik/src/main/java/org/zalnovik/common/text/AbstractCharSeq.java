package org.zalnovik.common.text;

/**
 * A base for {@link CharSeq} implementations: {@code toString}, {@code equals}
 * and {@code hashCode} by the characters of the sequence.
 */
public abstract class AbstractCharSeq implements CharSeq {

    @Override
    public String toString() {
        return new StringBuilder(this).toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = this == obj;
        if (!result && obj instanceof CharSeq) {
            // Equal when the characters match one for one; the concrete class does not matter.
            result = Strings.compare(this, (CharSeq) obj) == 0;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < length(); i++) {
            // Same formula as String.hashCode: "ab" gives 31*97+98 = 3105.
            hash = 31 * hash + charAt(i);
        }
        return hash;
    }
}
