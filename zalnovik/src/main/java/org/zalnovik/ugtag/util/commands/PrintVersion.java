/*
 * Prints a fixed program name and version line to standard output. It keeps no state and has
 * nothing to check.
 */
package org.zalnovik.ugtag.util.commands;

public class PrintVersion implements Command {

	@Override
	public void checkState() throws IllegalStateException {
	}

	@Override
	public void run() {
		System.out.println("UGTag (utility), version 0.1");
	}

	@Override
	public void dispose() {
	}

}
