/*
 * Merges one or more dictionary files into a single dictionary and writes it in the chosen format.
 * Each input's format is found separately, by trying the registered readers in order. The entries
 * of each input are appended to one shared EntryList, in the order the inputs were given. If any
 * input cannot be read by any reader, run throws before writing, so no output file is produced.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.util.dict.Entry;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.IOFactory;

public class CreateDictionary implements Command {
	/**
	 * Kept in the order added, and the same path added twice is read twice. checkState rejects an
	 * empty list.
	 */
	private List<File> inputFiles = new ArrayList<File>();
	private File outputFile = null;
	private String format = null;
	private Verbosity verbosity = Verbosity.NORMAL;
	
	public void addInputFile(File file) {
		Utilities.checkInputFile(file);
		this.inputFiles.add(file);
	}
	
	public void addInputFile(String path) {
		addInputFile(new File(path));
	}
	
	public void setOutputFile(File file) {
		Utilities.checkOutputFile(file);
		this.outputFile = file;
	}
	
	public void setOutputFile(String path) {
		setOutputFile(new File(path));
	}
	
	public void setFormat(String value) {
		Utilities.checkOutputFormat(value);
		this.format = value;
	}
	
	public void setVerbosity(Verbosity value) {
		this.verbosity = value;
	}
	
	@Override
	public void checkState() throws IllegalStateException {
		Utilities.checkInputFiles(this.inputFiles);
		Utilities.checkOutputFile(this.outputFile);
		Utilities.checkOutputFormat(this.format);
	}

	@Override
	public void run() {
		EntryList list = new EntryList();
		
		for (File file : this.inputFiles) {
			boolean wasRead = false;
			for (String key : IOFactory.getReaderKeys()) {
				try {
					EntryList temp = IOFactory.getReader(key).read(file);
					// Entries are copied through add with tag, lemma and word, so the merged list
					// is built by EntryList's own add logic, not by adding the entry objects
					// themselves.
					for (int i = 0; i < temp.entries.size(); ++i) {
						Entry entry = temp.entries.get(i);
						list.add(entry.tag, entry.lemma, entry.word);
					}
					wasRead = true;
					break;
				} catch (IOException ex) { 
				}
			}
			// Stops the whole merge at the first input no reader accepts, before anything is
			// written.
			if (wasRead == false) {
				throw new IllegalStateException(String.format(
						"\"%s\" does not seem to be the dictionary file", file));
			}
		}
		
		try {
			// Writing happens once, after every input has been read.
			IOFactory.getWriter(this.format).write(this.outputFile, list);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	@Override
	public void dispose() {
	}
	
}
