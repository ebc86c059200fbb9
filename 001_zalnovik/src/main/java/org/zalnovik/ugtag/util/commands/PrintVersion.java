package org.zalnovik.ugtag.util.commands;

public class PrintVersion implements Command {

	@Override
	public void checkState() throws IllegalStateException {
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}

}
