package org.zalnovik.common.util;

/**
 * How much a program prints, from the least to the most.
 */
public enum Verbosity {
    /**
     * Declared from least to most, so ordinal and compareTo rank the levels.
     */
    QUIET,
    NORMAL,
    VERBOSE
}
