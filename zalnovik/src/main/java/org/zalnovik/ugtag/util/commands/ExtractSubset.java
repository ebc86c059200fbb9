/*
 * Reads one dictionary, keeps only the entries that pass a set of optional filters, and writes the
 * result in the chosen format. Up to six list files are read as UTF-8 lines into sets. Each set
 * either retains only the listed values or removes them, and each applies to the entry's word,
 * lemma or tag. An entry is written only if no supplied filter rejects it. The input format is
 * found by trying the registered readers in order, and checkState requires only the input, the
 * output and the format.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.TreeSet;

import org.zalnovik.common.io.TextIO;
import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.util.dict.Entry;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.DictionaryReader;
import org.zalnovik.ugtag.util.io.IOFactory;

public class ExtractSubset implements Command {
	private File inputFile;
	private File outputFile;
	/**
	 * A null filter file means that filter is off. These paths are not checked by their setters or
	 * by checkState, so a bad path first fails in run, as an UncheckedIOException.
	 */
	private File retainTagFile;
	private File removeTagFile;
	private File retainLemmaFile;
	private File removeLemmaFile;
	private File retainWordFile;
	private File removeWordFile;
	private String format;
	private Verbosity verbosity = Verbosity.NORMAL;

	public void setInputFile(File file) {
		Utilities.checkInputFile(file);
		this.inputFile = file;
	}
	
	public void setInputFile(String path) {
		setInputFile(new File(path));
	}
	
	public void setOutputFile(File file) {
		Utilities.checkOutputFile(file);
		this.outputFile = file;
	}

	public void setOutputFile(String path) {
		setOutputFile(new File(path));
	}
	
	public void setRemoveTagFile(String value) {
		this.removeTagFile = new File(value);
	}
	
	public void setRetainTagFile(String value) {
		this.retainTagFile = new File(value);
	}
	
	public void setRemoveLemmaFile(String value) {
		this.removeLemmaFile = new File(value);	
	}

	public void setRetainLemmaFile(String value) {
		this.retainLemmaFile = new File(value);	
	}

	public void setRemoveWordFile(String value) {
		this.removeWordFile = new File(value);	
	}

	public void setRetainWordFile(String value) {
		this.retainWordFile = new File(value);	
	}

	public void setOutputFormat(String value) {
		Utilities.checkOutputFormat(value);
		this.format = value;
	}
	
	public void setVerbosity(Verbosity value) {
		this.verbosity = value;
	}
	
	@Override
	public void checkState() throws IllegalStateException {
		Utilities.checkInputFile(this.inputFile);
		Utilities.checkOutputFile(this.outputFile);
		Utilities.checkOutputFormat(this.format);
	}

	@Override
	public void run() {
		// A filter whose file was not given stays null and is skipped. An empty retain file still
		// yields an empty set, and that removes every entry.
		Charset utf8 = Charset.forName("UTF-8");
		Set<String> removeTags = null;
		Set<String> retainTags = null;
		Set<String> removeLemmas = null;
		Set<String> retainLemmas = null;
		Set<String> removeWords = null;
		Set<String> retainWords = null;
		
		try {
			if (this.removeTagFile != null) {
				removeTags = new TreeSet<String>();
				// Being a TreeSet, the lines are matched exactly and case-sensitively against
				// entry values, and repeated lines collapse into one.
				TextIO.readLines(this.removeTagFile, removeTags, utf8);
			}
			
			if (this.retainTagFile != null) {
				retainTags = new TreeSet<String>();
				TextIO.readLines(this.retainTagFile, retainTags, utf8);
			}
			
			if (this.removeLemmaFile != null) {
				removeLemmas = new TreeSet<String>();
				TextIO.readLines(this.removeLemmaFile, removeLemmas, utf8);
			}
			
			if (this.retainLemmaFile != null) {
				retainLemmas = new TreeSet<String>();
				TextIO.readLines(this.retainLemmaFile, retainLemmas, utf8);
			}
			
			if (this.removeWordFile != null) {
				removeWords = new TreeSet<String>();
				TextIO.readLines(this.removeWordFile, removeWords, utf8);
			}
			
			if (this.retainWordFile != null) {
				retainWords = new TreeSet<String>();
				TextIO.readLines(this.retainWordFile, retainWords, utf8);
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		
		EntryList list = null;
		// Each attempt reads into a fresh EntryList, and a failed attempt resets list to null. So
		// after all readers fail, list is null and the "does not seem" error below is raised.
		for (String key : IOFactory.getReaderKeys()) {
			try {
				DictionaryReader reader = IOFactory.getReader(key);
				if (reader != null) {
					list = new EntryList();
					reader.read(this.inputFile, list);
				}
			} catch (IOException ex) {
				list = null;
				continue;
			}
			break;
		}
		
		if (list != null) {
			EntryList result = new EntryList();
			// Every filter is tested, and any one of them can reject the entry, so removal wins
			// over retention. With retain-words {a, b} and remove-lemmas {x}, the entry (T, x, a)
			// is dropped by the lemma filter, and (T, y, c) is dropped because c is not retained.
			for (Entry entry : list.entries) {
				boolean removeEntry = false;
				
				if (retainWords != null && retainWords.contains(entry.word) == false) {
					removeEntry = true;
				}
				if (removeWords != null && removeWords.contains(entry.word)) {
					removeEntry = true;
				}
				if (retainLemmas != null && retainLemmas.contains(entry.lemma) == false) {
					removeEntry = true;
				}
				if (removeLemmas != null && removeLemmas.contains(entry.lemma)) {
					removeEntry = true;
				}
				if (retainTags != null && retainTags.contains(entry.tag) == false) {
					removeEntry = true;
				}
				if (removeTags != null && removeTags.contains(entry.tag)) {
					removeEntry = true;
				}
				
				if (removeEntry == false) {
					// Survivors are rebuilt into a new list through add, not copied as entry
					// objects.
					result.add(entry.tag, entry.lemma, entry.word);
				}
			}
			
			try {
				// Written only after filtering is complete. A list where every entry was filtered
				// out is still passed to the writer.
				IOFactory.getWriter(this.format).write(this.outputFile, result);
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		} else {
			throw new IllegalStateException(String.format(
					"\"%s\" does not seem to be the dictionary file", this.inputFile));
		}
	}
	
	@Override
	public void dispose() {
	}
}
