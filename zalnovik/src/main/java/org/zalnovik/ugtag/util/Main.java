/*
 * Program entry point. It opens a fresh numbered log file under the user's home directory, in
 * ".ugtag", then parses the arguments into a command, runs it, and always disposes it. Any
 * exception from these steps is logged at SEVERE to that log file, not printed.
 */
package org.zalnovik.ugtag.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.zalnovik.ugtag.util.commands.Command;

public class Main {
	private static final Logger logger = Logger.getLogger("ugtag_util");

	private Main() {		
	}
	
	private static void initLogger() throws IOException {
		File logDir = new File(new File(System.getProperty("user.home")), ".ugtag");
		logDir.mkdirs();
		
		File logFile = null;
		// Picks the first numbered name not yet on disk: ugtag_util_00000001.log, then
		// ugtag_util_00000002.log if the first one exists, and so on.
		for (int i = 1; i < 1000000000; ++i) {
			logFile = new File(logDir, String.format("ugtag_util_%08d.log", i));
			if (logFile.exists() == false) {
				break;
			}
		}
			
		// Removes the handlers already attached to this logger, so the new file handler is the
		// only one attached to it.
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new FileHandler(logFile.getAbsolutePath()));
	}
	
	public static void main(String[] args) {
		try {
			initLogger();
			Command cmd = null;
			
			try {
				cmd = CommandLine.parse(args);
				cmd.run();
			} finally {
				// Runs even when run throws. cmd is null only if parse itself threw.
				if (cmd != null) {
					cmd.dispose();
				}
			}
		} catch (Exception ex) {
			logger.log(Level.SEVERE, "Exception was thrown", ex);
		}
	}

}
