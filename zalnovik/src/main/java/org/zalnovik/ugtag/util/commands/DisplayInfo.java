/*
 * Prints a one-line summary for each given dictionary file: the reader key that read it, then the
 * number of unique tags, lemmas and word forms, and the entry count. The format is found by trying
 * the registered readers in order. A file no reader accepts gets a printed message instead of an
 * exception, so later files are still reported.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.DictionaryReader;
import org.zalnovik.ugtag.util.io.IOFactory;

public class DisplayInfo implements Command {
	private List<File> inputFiles = new ArrayList<File>();

	/**
	 * The path is checked as soon as it is added, so a missing or unreadable file already fails
	 * during argument parsing.
	 */
	public void addInputFile(File file, Verbosity verbosity) {
		Utilities.checkInputFile(file);
		this.inputFiles.add(file);
	}
	
	public void addInputFile(String path, Verbosity verbosity) {
		addInputFile(new File(path), verbosity);
	}

	public void addInputFile(File file) {
		addInputFile(file, Verbosity.NORMAL);
	}
	
	public void addInputFile(String path) {
		addInputFile(path, Verbosity.NORMAL);
	}
	
	@Override
	public void checkState() throws IllegalStateException {
		Utilities.checkInputFiles(this.inputFiles);
	}

	@Override
	public void run() {
		for (File file : this.inputFiles) {
			DictionaryReader reader;
			EntryList list;
			boolean wasRead = false;
			
			// The first reader that reads the file without an IOException decides the format
			// shown. Later keys are not tried after that.
			for (String key : IOFactory.getReaderKeys()) {
				reader = IOFactory.getReader(key);
				try {
					list = reader.read(file);
					wasRead = true;
					// Prints one line per file, for example "d.dic, KEY format, 12 tags, 300
					// lemmas, 900 word forms, 950 entries".
					System.out.printf(
							"%s, %s format, %d tags, %d lemmas, %d word forms, %d entries\n",
							file.getPath(), key, list.uniqueTags.size(), 
							list.uniqueLemmas.size(), list.uniqueWords.size(),
							list.entries.size());
					break;
				} catch (IOException ex) {
				}
			}
			
			if (wasRead == false) {
				System.out.printf("%s does not seem to be the dictionary file\n",
						file.getPath());
			}
		}
	}
	
	@Override
	public void dispose() {
	}
}
