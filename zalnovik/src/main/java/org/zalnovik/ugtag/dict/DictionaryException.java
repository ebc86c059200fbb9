package org.zalnovik.ugtag.dict;

/**
 * Thrown when a dictionary cannot be used.
 */
public class DictionaryException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message; no cause is attached.
     */
    public DictionaryException(String message) {
        super(message);
    }
}
