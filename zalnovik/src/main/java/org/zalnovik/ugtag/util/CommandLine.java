/*
 * Turns the program's argument array into one Command. The first argument picks the mode, and a
 * mode-specific parser walks the rest, passing file paths and option values to that command's
 * setters. Once a command is built, its checkState is called, and any IllegalStateException it
 * throws is wrapped as a CommandLineException. Every CommandLineException is then replaced by a
 * PrintUsage that carries it, so parse returns a printable command instead of throwing. An
 * IllegalStateException raised by a setter's own check while the arguments are being parsed is not
 * caught here and leaves parse unchanged.
 */
package org.zalnovik.ugtag.util;

import org.zalnovik.common.cli.CommandLineException;
import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.util.commands.Command;
import org.zalnovik.ugtag.util.commands.ConvertDictionary;
import org.zalnovik.ugtag.util.commands.CreateDictionary;
import org.zalnovik.ugtag.util.commands.DisplayInfo;
import org.zalnovik.ugtag.util.commands.ExtractSubset;
import org.zalnovik.ugtag.util.commands.PrintFormats;
import org.zalnovik.ugtag.util.commands.PrintUsage;
import org.zalnovik.ugtag.util.commands.PrintVersion;

public final class CommandLine {
	private CommandLine() {
	}
	
	/**
	 * Returns args[pos] only when it exists and does not begin with "-". An index past the end is
	 * caught and treated the same as a missing value. For example, with ["--create", "a.dic",
	 * "-o"] and pos 3, the option "--output" fails with "Missing argument for --output option".
	 */
	private static String parseOpt(String[] args, int pos, String optName) 
			throws CommandLineException {
		String result = null;
		
		try {
			String arg = args[pos];
			if (arg.startsWith("-") == false) {
				result = arg;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		
		if (result == null) {
			throw new CommandLineException("Missing argument for %s option",
					optName);
		}
		
		return result;
	}

	private static Command parseInfoOpt(String[] args) 
			throws CommandLineException {
		DisplayInfo result = new DisplayInfo();
		Verbosity verbosity = Verbosity.NORMAL;
		
		// Index 0 holds the mode flag, so the loop starts at 1. The current verbosity is passed
		// with each path that follows it, so for "--info a b -v c", a and b go in with NORMAL and
		// c with VERBOSE.
		for (int i = 1; i < args.length; ++i) {
			if (args[i].startsWith("-") == false) {
				result.addInputFile(args[i], verbosity);
			} else if (args[i].equals("-v") || args[i].equals("--verbose")) {
				verbosity = Verbosity.VERBOSE;
			} else if (args[i].equals("-q") || args[i].equals("--quiet")) {
				verbosity = Verbosity.QUIET;
			} else {
				throw new CommandLineException(
						"Unexpected option %s at position %d", args[i], i);
			}
		}
		
		return result;
	}
	
	private static Command parseCreateOpt(String[] args) 
			throws CommandLineException {
		CreateDictionary result = new CreateDictionary();
		
		for (int i = 1; i < args.length; ++i) {
			if (args[i].startsWith("-") == false) {
				result.addInputFile(args[i]);
			} else if (args[i].equals("-o") || args[i].equals("--output")) {
				// The pre-increment consumes the value, so the loop's own ++i then moves past it.
				// For "--create x.dic -o out.dic --format F", i goes 1 (x.dic), then 2 and 3
				// (out.dic), then 4 and 5 (F).
				result.setOutputFile(parseOpt(args, ++i, "--output"));
			} else if (args[i].equals("--format")) {
				result.setFormat(parseOpt(args, ++i, "--format"));
			} else {
				throw new CommandLineException(
						"Unexpected argument %s at index %d", args[i], i);
			}
		}
		
		return result;
	}

	private static Command parseExtractOpt(String[] args) 
			throws CommandLineException {
		ExtractSubset result = new ExtractSubset();
		
		for (int i = 1; i < args.length; ++i) {
			if (args[i].startsWith("-") == false) {
				// A bare path replaces any earlier one through setInputFile, so with several paths
				// the last one is the input.
				result.setInputFile(args[i]);
			} else if (args[i].equals("-o") || args[i].equals("--output")) {
				result.setOutputFile(parseOpt(args, ++i, "--output"));
			} else if (args[i].equals("--format")) {
				result.setOutputFormat(parseOpt(args, ++i, "--format"));
			} else if (args[i].equals("--remove-tags")) {
				// The filter list paths are stored without any existence check, so a bad path only
				// fails later, when run reads it.
				result.setRemoveTagFile(parseOpt(args, ++i, "--remove-tags"));
			} else if (args[i].equals("--retain-tags")) {
				result.setRetainTagFile(parseOpt(args, ++i, "--retain-tags"));
			} else if (args[i].equals("--remove-lemmas")) {
				result.setRemoveLemmaFile(parseOpt(args, ++i, "--remove-lemmas"));
			} else if (args[i].equals("--retain-lemmas")) {
				result.setRetainLemmaFile(parseOpt(args, ++i, "--retain-lemmas"));
			} else if (args[i].equals("--remove-words")) {
				result.setRemoveWordFile(parseOpt(args, ++i, "--remove-words"));
			} else if (args[i].equals("--retain-words")) {
				result.setRetainWordFile(parseOpt(args, ++i, "--retain-words"));
			} else {
				throw new CommandLineException(
						"Unexpected argument %s at position %d", args[i], i);
			}
		}
		
		return result;
	}

	private static Command parseConvertOpt(String[] args)
			throws CommandLineException {
		ConvertDictionary result = new ConvertDictionary();
		
		for (int i = 1; i < args.length; ++i) {
			if (args[i].startsWith("-") == false) {
				result.setInputFile(args[i]);
			} else if (args[i].equals("-o") || args[i].equals("--output")) {
				result.setOutputFile(parseOpt(args, ++i, "--output"));
			} else if (args[i].equals("--format")) {
				result.setFormat(parseOpt(args, ++i, "--format"));
			} else {
				throw new CommandLineException(
						"Unexpected argument %s at position %d", args[i], i);
			}
		}
		
		return result;
	}

	/**
	 * Never returns null. On bad input it returns a PrintUsage holding the error.
	 */
	public static Command parse(String[] args) {
		Command result = null;
		
		try {
			// No arguments at all prints the usage text without an error line.
			if (args.length == 0) {
				result = new PrintUsage();
			} else if (args[0].equals("-h") || args[0].equals("--help")) {
				result = new PrintUsage();
			} else if (args[0].equals("--version")) {
				result = new PrintVersion();
			} else if (args[0].equals("--print-formats")) {
				result = new PrintFormats();
			} else if (args[0].equals("--info")) {
				result = parseInfoOpt(args);
			} else if (args[0].equals("--create")) {
				result = parseCreateOpt(args);
			} else if (args[0].equals("--extract")) {
				result = parseExtractOpt(args);
			} else if (args[0].equals("--convert")) {
				result = parseConvertOpt(args);
			} else {
				throw new CommandLineException("Unexpected %s", args[0]);
			}
			
			try {
				// Catches required pieces left out of the command line, for example "--create
				// a.dic -o out.dic" without "--format".
				result.checkState();
			} catch (IllegalStateException ex) {
				throw new CommandLineException(ex);
			}
		} catch (CommandLineException ex) {
			result = new PrintUsage(ex);
		}
		
		return result;
	}
}
