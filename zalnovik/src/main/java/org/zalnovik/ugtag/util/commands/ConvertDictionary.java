/*
 * Converts one dictionary file into the format named by a writer key. The setters check their
 * values at once, and checkState repeats those checks so that a missing input, output or format is
 * also caught. run finds the input's format by trying each registered reader in turn and keeping
 * the first result read without an IOException. It then writes that list with the writer for the
 * chosen format.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.IOFactory;

public class ConvertDictionary implements Command {
	private File inputFile;
	private File outputFile;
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
	
	public void setFormat(String value) {
		Utilities.checkOutputFormat(value);
		this.format = value;
	}
	
	@Override
	public void checkState() throws IllegalStateException {
		Utilities.checkInputFile(this.inputFile);
		Utilities.checkOutputFile(this.outputFile);
		Utilities.checkOutputFormat(this.format);
	}

	@Override
	public void run() {
		EntryList list = null;
		
		// The order of getReaderKeys decides which format is assumed when more than one reader can
		// read the file.
		for (String key : IOFactory.getReaderKeys()) {
			try {
				list = IOFactory.getReader(key).read(this.inputFile);
			} catch (IOException ex) {
				continue;
			}
			break;
		}
		
		if (list != null) {
			try {
				IOFactory.getWriter(this.format).write(this.outputFile, list);
			} catch (IOException ex) {
				// run cannot throw checked exceptions, so write errors are wrapped. Main catches
				// and logs them.
				throw new UncheckedIOException(ex);
			}
		} else {
			// Reached only when every reader threw an IOException for this file.
			throw new IllegalStateException(String.format(
					"\"%s\" does not seem to be the dictionary file", this.inputFile));
		}
	}
	
	@Override
	public void dispose() {
	}
}
