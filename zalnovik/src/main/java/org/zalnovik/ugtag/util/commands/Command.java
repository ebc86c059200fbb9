package org.zalnovik.ugtag.util.commands;

import org.zalnovik.common.util.Disposable;

/**
 * Main runs a parsed command, then disposes it even if running fails.
 */
public interface Command extends Runnable, Disposable {
	/**
	 * Checks state of the command object. 
	 * 
	 * @throws IllegalStateException if the state is not valid
	 */
	public void checkState()
			throws IllegalStateException;
}
