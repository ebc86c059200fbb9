/*
 * Prints the program's usage text, with a parsing error message first when one is given.
 * CommandLine.parse returns this command for help, for no arguments and for any
 * CommandLineException. The text goes through a BufferedWriter over the given stream, using the
 * platform's default charset, and flushing at the end of run is what sends it out.
 */
package org.zalnovik.ugtag.util.commands;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.zalnovik.common.cli.CommandLineException;

public class PrintUsage implements Command {
	private BufferedWriter writer;
	private CommandLineException exception;
	
	/**
	 * The stream is wrapped but never closed, not even by dispose, so passing System.out leaves
	 * standard output usable afterwards.
	 */
	public PrintUsage(OutputStream stream, CommandLineException ex) {
		this.writer = new BufferedWriter(new OutputStreamWriter(stream));
		this.exception = ex;
	}
	
	public PrintUsage(CommandLineException ex) {
		this(System.out, ex);
	}
	
	public PrintUsage() {
		this(System.out, null);
	}

	@Override
	public void checkState() throws IllegalStateException {
	}

	@Override
	public void run() {
		try {
			// The error comes first, followed by a blank line, so the user sees the error above
			// the full usage listing.
			if (this.exception != null) {
				this.writer.append(this.exception.getMessage());
				this.writer.append("\n\n");
			}
			
			// This listing mirrors the modes and options handled in CommandLine.parse. Adding or
			// renaming an option there means updating this text as well.
			this.writer.append("ugtag_util [-h | --help]\n");
			this.writer.append("    prints this message and exits\n\n");
			this.writer.append("ugtag_util --version\n");
			this.writer.append("    prints version informatio and exits\n\n");
			this.writer.append("ugtag_util --print-formats\n");
			this.writer.append("    prints list of supported dictionary formats and exits\n\n");
			this.writer.append("ugtag_util --info PATH [PATH ...]\n");
			this.writer.append("    displays information about dictionaries specified by PATH-s\n\n");
			this.writer.append("ugtag_util --create IPATH [IPATH ...] [-o | --output] OPATH --format FMT\n");
			this.writer.append("    creates dictionary out of IPATH files and writes it to OPATH\n");
			this.writer.append("    using format FMT\n\n");
			this.writer.append("ugtag_util --convert IPATH [-o | --output] OPATH --format FMT\n");
			this.writer.append("    converts existing dictionary IPATH to format FMT and writes\n");
			this.writer.append("    output to OPATH\n\n");
			this.writer.append("ugtag_util --extract IPATH [-o | --output] OPATH --format FMT\n");
			this.writer.append("        [--remove-tags IPATH] [--retain-tags IPATH]\n");
			this.writer.append("        [--remove-lemmas IPATH] [--retain-lemmas IPATH]\n");
			this.writer.append("        [--remove-words IPATH] [--retain-words IPATH]\n");
			this.writer.append("    extracts subset of existing dictionary based on list of remove/\n");
			this.writer.append("    retain lists of tags, lemmas and words. The resulting dictionary\n");
			this.writer.append("    will be written to OPATH in the format specified by FMT\n");
			// Without this flush the buffered text could stay unwritten, because the writer is
			// never closed. Write errors are ignored, and run returns normally.
			this.writer.flush();
		} catch (IOException ex) {
		}
	}

	@Override
	public void dispose() {
	}

}
