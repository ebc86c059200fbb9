/*
 * Entry point of the console client: run sets up file logging, fills the shared default
 * DictionaryManager, parses the arguments into jobs and runs them in order. main logs any
 * exception from run to the log file and always calls dispose, which releases the dictionary
 * manager.
 */
package org.zalnovik.ugtag.client.cli;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.zalnovik.common.cli.CommandLineException;
import org.zalnovik.common.util.Disposable;
import org.zalnovik.ugtag.client.cli.job.Job;
import org.zalnovik.ugtag.dict.DictionaryException;
import org.zalnovik.ugtag.dict.DictionaryManager;
import org.zalnovik.ugtag.dict.NumberDictionary;
import org.zalnovik.ugtag.grammar.GrammarFactory;
import org.zalnovik.ugtag.grammar.Tagset;

public class Main implements Disposable {

	private final static Logger logger = Logger.getLogger("ugtag_console");

	/**
	 * Loop through possible names for log file and find the next available
	 * one
	 *
	 * @throws IOException
	 */
	private void initLogger() throws IOException {
		File logDir = new File(new File(System.getProperty("user.home")), ".ugtag");

		logDir.mkdirs();
		File logFile = null;
		// Takes the first ugtag_console_NNNNNNNN.log name that does not exist yet; if _00000001
		// and _00000002 exist, _00000003 is used.
		for (int i = 1; i < 1000000000; i++) {
			logFile = new File(logDir, String.format("ugtag_console_%08d.log", i));
			if(!logFile.exists()) {
				break;
			}
		}

		// Drops the handlers already on this logger before adding the file handler, so repeated
		// calls do not stack handlers.
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new FileHandler(logFile.getAbsolutePath()));
	}

	private void loadDictionaries() {
		Tagset tagset = GrammarFactory.getDefaultTagset();
		DictionaryManager dictMgr = DictionaryManager.getDefaultManager();
		try {
			dictMgr.addDictionary(new NumberDictionary(tagset));
		} catch (DictionaryException ex) {
			logger.severe("Cannot create number dictionary");
		}

		File dictDir = null;
		// The ugtag.dictionary.dir property overrides the location; if it is unset or not a
		// directory, a "dict" directory beside the code's location is used.
		String customDictPath = System.getProperty("ugtag.dictionary.dir");
		if (customDictPath != null) {
			dictDir = new File(customDictPath);
		}
		if(dictDir == null || !dictDir.isDirectory()) {
			dictDir = new File(
				new File(
					URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString())).getParentFile(),
					"dict"
				);
		}

		if(dictDir.isDirectory()) {
			File[] dictFiles = dictDir.listFiles(new FileFilter() {

				@Override
				public boolean accept(File path) {
					return path.isFile() && path.canRead();
				}

			});
			// A dictionary file that fails to load is logged as a warning and skipped, so the rest
			// still load.
			for (File dictFile : dictFiles) {
				try {
					dictMgr.loadDictionary(dictFile, tagset);
					logger.info("Dictionary loaded " + dictFile.toString());
				} catch (IOException ex) {
					logger.warning("Cannot load dictionary: " + dictFile.toString());
				} catch (DictionaryException ex) {
					logger.warning("Cannot load dictionary: " + dictFile.toString());
				}
			}
		}
	}

	public void run(String[] args) throws CommandLineException, IOException {
		initLogger();
		loadDictionaries();
		List<Job> jobs = CommandLineParser.parse(args, GrammarFactory.getDefaultTagset());
		if(!jobs.isEmpty()) {
			for (Job job : jobs) {
				job.run();
			}
		}
	}

	@Override
	public void dispose() {
		DictionaryManager.getDefaultManager().dispose();
	}

	public static void main(String[] args) {
		Main client = new Main();
		try {
			client.run(args);
		} catch (Exception ex) {
			logger.log(Level.SEVERE, "Exception was thrown: " + ex.getClass().getCanonicalName(), ex);
		} finally {
			client.dispose();
		}
	}

}
