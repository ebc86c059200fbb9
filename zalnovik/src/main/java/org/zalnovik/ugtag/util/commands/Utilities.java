/*
 * Validation helpers shared by the commands. Each one reports a problem by throwing
 * IllegalStateException with a message naming the file or format. Setters call them as soon as a
 * value arrives, and checkState calls them again on the final fields, where CommandLine.parse
 * turns a failure into a usage message.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.File;
import java.util.Collection;

import org.zalnovik.ugtag.util.io.IOFactory;

final class Utilities {
	private Utilities() {		
	}
	
	/**
	 * Checks run in a fixed order (null, exists, regular file, readable), and the first one that
	 * fails decides the message. A directory path, for example, fails with "is not a regular
	 * file".
	 */
	public static final void checkInputFile(File file) 
			throws IllegalStateException {
		if (file == null) {
			throw new IllegalStateException("Null file");
		}
		if (file.exists() == false) {
			throw new IllegalStateException(String.format(
					"\"%s\" file does not exist", file));
		}
		if (file.isFile() == false) {
			throw new IllegalStateException(String.format(
					"\"%s\" is not a regular file", file));
		}
		if (file.canRead() == false) {
			throw new IllegalStateException(String.format(
					"\"%s\" file cannot be read from", file));
		}
	}
	
	/**
	 * Rejects a null or empty collection, without a message. Otherwise each file is checked in
	 * turn, and the first bad one stops the check.
	 */
	public static void checkInputFiles(Collection<File> files) 
			throws IllegalStateException {
		if (files == null) {
			throw new IllegalStateException();
		}
		if (files.isEmpty()) {
			throw new IllegalStateException();
		}
		for (File file : files) {
			checkInputFile(file);
		}
	}
	
	/**
	 * A path that does not exist yet passes, since the file will be created. Only an existing path
	 * must be a writable regular file. The parent directory is not checked.
	 */
	public static final void checkOutputFile(File file) 
			throws IllegalStateException {
		if (file == null) {
			throw new IllegalStateException("Null file");
		}
		if (file.exists()) {
			if (file.isFile() == false) {
				throw new IllegalStateException(String.format(
						"\"%s\" is not a regular file", file));
			}
			if (file.canWrite() == false) {
				throw new IllegalStateException(String.format(
						"\"%s\" file cannot be written to", file));
			}
		}
	}
	
	/**
	 * The value must exactly match one of the writer keys. A reader-only key fails here, because
	 * only writer keys are accepted.
	 */
	public static void checkOutputFormat(String value)
			throws IllegalStateException {
		if (value == null) {
			throw new IllegalStateException(
					"Output format is not specified");
		}
		if (IOFactory.getWriterKeys().contains(value) == false) {
			throw new IllegalStateException(String.format(
					"Output format \"%s\" is not supported", value));
		}
	}
}
