package org.zalnovik.common.cli;

/**
 * Thrown when a command line cannot be parsed.
 */
public class CommandLineException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Arguments are formatted only when given, so a message like "50%" with no arguments is kept
     * as it is.
     */
    public CommandLineException(String format, Object... args) {
        super(args.length == 0 ? format : String.format(format, args));
    }

    public CommandLineException(Throwable cause) {
        // The message is taken from the cause.
        super(cause.getMessage(), cause);
    }
}
