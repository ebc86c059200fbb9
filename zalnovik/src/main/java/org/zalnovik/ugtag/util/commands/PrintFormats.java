/*
 * Prints the registered dictionary formats: first every reader key with its description, then
 * every writer key with its description. The keys are right-aligned in a ten-character column.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.PrintStream;

import org.zalnovik.ugtag.util.io.IOFactory;

public class PrintFormats implements Command {
	private PrintStream stream = System.out;
	
	@Override
	public void checkState() throws IllegalStateException {
	}

	@Override
	public void run() {
		this.stream.println("Readable formats");
		for (String key : IOFactory.getReaderKeys()) {
			// Keys longer than ten characters are not cut off. They push that line's description
			// further right.
			this.stream.printf(" %10s %s\n", key, 
					IOFactory.getReader(key).getDescription());
		}
		this.stream.println("Writable formats");
		for (String key : IOFactory.getWriterKeys()) {
			this.stream.printf(" %10s %s\n", key, 
					IOFactory.getWriter(key).getDescription());
		}
	}

	@Override
	public void dispose() {
	}

}
