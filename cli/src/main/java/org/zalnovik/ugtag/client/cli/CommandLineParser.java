/*
 * Turns the console argument array into a list of jobs, or prints one piece of information and
 * returns an empty list. parse branches on how many arguments there are. No arguments prints
 * usage. A single argument is either one informational switch, handled by a print helper, or a
 * bare input path that becomes one job. Two or more arguments are scanned left to right: options
 * update one shared JobFactory, and each non-option argument, optionally followed by -o/--output
 * and a path, produces a job from that factory. Malformed input is reported by throwing
 * CommandLineException.
 */
package org.zalnovik.ugtag.client.cli;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;
import java.util.SortedMap;

import org.zalnovik.common.cli.CommandLineException;
import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.client.cli.job.Job;
import org.zalnovik.ugtag.client.cli.job.JobFactory;
import org.zalnovik.ugtag.dict.DictionaryManager;
import org.zalnovik.ugtag.grammar.Tagset;
import org.zalnovik.ugtag.tagger.TaggedTextFactory;
import org.zalnovik.ugtag.tagger.TaggerFactory;
import org.zalnovik.ugtag.text.RawTextFactory;

/**
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
public class CommandLineParser {

	private CommandLineParser() {

	}

	/**
	 * The informational switches listed here are only recognised by parse when they are the sole
	 * argument; mixed with jobs they are rejected as unexpected options.
	 */
	private static void printUsage() {
		System.out.println("UGTag - Ukrainian Grammatical Tagger (console version)");
		System.out.println("Copyright (C) 2011 by John Doe, Jane Roe, Richard Miles");
		System.out.println("http://www.tagger-project.example/corpus/");
		System.out.println();
		System.out.println("Usage:");
		System.out.println("ugtag_console -h");
		System.out.println("ugtag_console --help");
		System.out.println("\tprints usage message and exits");
		System.out.println("");
		System.out.println("ugtag_console --version");
		System.out.println("\tprints version information and exits");
		System.out.println("");
		System.out.println("ugtag_console --print-input-formats");
		System.out.println("\tprints list of supported input formats with short descriptions. Input");
		System.out.println("\tformats are used in the --input-format option, they are formats UGTag");
		System.out.println("\tcan read from. The following values are always available:");
		System.out.println("\t\ttext - plain text input. After every newline (\\n, \\r or \\r\\n)");
		System.out.println("\t\t\tsentence start is assumed. If there is one or more empty lines,");
		System.out.println("\t\t\tthen new paragraph is started");
		System.out.println("\t\txml - generic XML text. <s> tag indicates sentences, <p> tags");
		System.out.println("\t\t\tindicate paragraphs");
		System.out.println("");
		System.out.println("ugtag_console --print-output-formats");
		System.out.println("\tprints list of supported output formats with short descriptions. Output");
		System.out.println("\tformats are used in the --output-format option, they are formats UGTag");
		System.out.println("\tcan write to. The following formats are always available:");
		System.out.println("\t\txces - output is an XML file encoded using XCES scheme");
		System.out.println("\t\tmte - output is an XML file encoded using MTE (TEI) scheme");
		System.out.println("");
		System.out.println("ugtag_console --print-encodings");
		System.out.println("\tprints list of supported encodings (both input and output). Encodings");
		System.out.println("\tcan be specified in the --input-encoding and --output-encoding options.");
		System.out.println("");
		System.out.println("ugtag_console --print-tokenizers");
		System.out.println("\tprints list of available tokenizers along with short descriptions");
		System.out.println("");
		System.out.println("ugtag_console --print-taggers");
		System.out.println("\tprints list of available taggers along with short descriptions");
		System.out.println("");
		System.out.println("ugtag_console --print-sentencers");
		System.out.println("\tprints list of available sentencers along with short descriptions");
		System.out.println("");
		System.out.println("ugtag_console --print-disambiguators");
		System.out.println("\tprints list of available disambiguators along with short descriptions");
		System.out.println("");
		System.out.println("ugtag_console --print-dictionaries");
		System.out.println("\tprints list of available dictionaries along with short descriptions");
		System.out.println("");
		System.out.println("ugtag_console [OPTIONS] JOB [JOB [JOB ...]]");
		System.out.println("\texecutes all JOBs specified, with OPTIONS common for all jobs. OPTIONS");
		System.out.println("\tmay include the following:");
		System.out.println("");
		System.out.println("\t-q");
		System.out.println("\t--quiet");
		System.out.println("\t\tclient produces less output than normally");
		System.out.println("\t-v");
		System.out.println("\t--verbose");
		System.out.println("\t\topposite of --quiet. If this option is specified, UGTag produces");
		System.out.println("\t\tmore output");
		System.out.println("\t--input-format VALUE");
		System.out.println("\t\ttreats input file as if it has format specified by VALUE. VALUE must");
		System.out.println("\t\tbe one of the values printed by --print-input-formats.");
		System.out.println("\t\tIf the input format is not specified, then 'text' is assumed");
		System.out.println("\t--output-format VALUE");
		System.out.println("\t\twrited output files in format specified by VALUE. VALUE must be one");
		System.out.println("\t\tof the values printed by --print-output-formats.");
		System.out.println("\t\tIf the output format is not specified, then 'mte' is assumed");
		System.out.println("\t--input-encoding VALUE");
		System.out.println("\t\tassumes that job input file(s) contain text in encoding specified");
		System.out.println("\t\tby VALUE. VALUE must be one of the values printed by --print-encodings");
		System.out.println("\t\tBy default input files are assumed to contain Unicode text. If the BOM");
		System.out.println("\t\tis available, then exact encoding it determined by it; otherwise UTF-8");
		System.out.println("\t\tis assumed");
		System.out.println("\t--output-encoding VALUE");
		System.out.println("\t\tprints result of tagging using VALUE encoding. VALUE must be one of");
		System.out.println("\t\tthe values printed by --print-encodings. UTF-8 without BOM is used as");
		System.out.println("\t\tthe default output encoding");
		System.out.println("\t--tokenizer VALUE");
		System.out.println("\t\tuse tokenizer identified by VALUE");
		System.out.println("\t--tagger VALUE");
		System.out.println("\t\tuse tagger identified by VALUE");
		System.out.println("\t--sentencer VALUE");
		System.out.println("\t\tuse sentencer identified by VALUE");
		System.out.println("\t--disambiguator VALUE");
		System.out.println("\t\tuse disambiguator identified by VALUE");
		System.out.println("");
		System.out.println("\tEach JOB may have one of the following forms:");
		System.out.println("");
		System.out.println("\tINFILE");
		System.out.println("\t\ttreat INFILE as the name of the input file. Output file will be");
		System.out.println("\t\twritten to the same directory with extension changed to the extension");
		System.out.println("\t\tpreferred by the output format used.");
		System.out.println("");
		System.out.println("\tINPATH -o OUTPATH");
		System.out.println("\tINPATH --output OUTPATH");
		System.out.println("\t\tIf INPATH is the name of the existing file, use that file as input.");
		System.out.println("\t\tOutput file will be written to OUTPATH");
		System.out.println("");
		System.out.println("\t\tIf INPATH is the name of the existing directory, then all files in");
		System.out.println("\t\tthat directory are processed and the output files will be written");
		System.out.println("\t\tto OUTPATH directory (which must also exist).");
	}

	private static void printVersion() {
		System.out.println("UGTag (console), version 0.1");
	}

	/**
	 * Prints every key on a single line, separated by single spaces and ended by a newline, in the
	 * set's iteration order; for example {"text", "xml"} prints "text xml", and an empty set
	 * prints just the newline.
	 */
	private static void printKeys(Set<String> keys) {
		boolean first = true;
		for (String fmt : keys) {
			if (!first) {
				System.out.print(' ');
			} else {
				first = false;
			}
			System.out.print(fmt);
		}
		System.out.println();
	}

	private static void printInputFormats() {
		printKeys(RawTextFactory.getSupportedReaders());
	}

	private static void printOutputFormats() {
		printKeys(TaggedTextFactory.getSupportedWriters());
	}

	/**
	 * Same single-line, space-separated layout as printKeys, but over Charset.availableCharsets(),
	 * so names appear sorted and each is the charset's canonical name.
	 */
	private static void printEncodings() {
		boolean first = true;
		SortedMap<String, Charset> charsetMap = Charset.availableCharsets();
		for (String key : charsetMap.keySet()) {
			if (!first) {
				System.out.print(' ');
			}
			Charset charset = charsetMap.get(key);
			System.out.print(charset.name());
			first = false;
		}
		System.out.println();
	}

	private static void printTokenizers() {
		printKeys(TaggerFactory.getSupportedTokenizers());
	}

	private static void printTaggers() {
		printKeys(TaggerFactory.getSupportedTaggers());
	}

	private static void printDisambiguators() {
		printKeys(TaggerFactory.getSupportedDisambiguators());
	}

	private static void printSentencers() {
		printKeys(TaggerFactory.getSupportedSentencers());
	}

	/**
	 * Lists dictionaries by index from 0 to getDictionaryCount() - 1, one display name per line,
	 * so it shows only what the default manager already holds when parse runs.
	 */
	private static void printDictionaries() {
		DictionaryManager dictMgr = DictionaryManager.getDefaultManager();
		for (int i = 0; i < dictMgr.getDictionaryCount(); i++) {
			System.out.println(dictMgr.getDictionary(i).getDisplayName());
		}
	}

	/**
	 * Returns the argument right after the option at optionIndex, or throws when the option is the
	 * last argument. Any string is accepted as the value, even one starting with "-". The caller
	 * must skip the consumed value itself.
	 */
	private static String getOptionValue(String[] args, int optionIndex) throws CommandLineException {
		String result = null;
		if (optionIndex + 1 < args.length) {
			result = args[optionIndex + 1];
		} else {
			throw new CommandLineException(String.format("Expected option value at position %d", optionIndex + 1));
		}
		return result;
	}

	/**
	 * Returns an empty list when only information was printed, which leaves the caller nothing to
	 * run; the tagset is handed to the JobFactory that builds every job.
	 */
	public static ArrayList<Job> parse(String[] args, Tagset tagset) throws CommandLineException {
		ArrayList<Job> jobList = new ArrayList<Job>();
		JobFactory jobFactory = new JobFactory(tagset);
		if (args.length == 0) {
			printUsage();
		} else if (args.length == 1) {
			if (args[0].startsWith("-")) {
				if (args[0].equals("-h") || args[0].equals("--help")) {
					printUsage();
				} else if (args[0].equals("--version")) {
					printVersion();
				} else if (args[0].equals("--print-input-formats")) {
					printInputFormats();
				} else if (args[0].equals("--print-output-formats")) {
					printOutputFormats();
				} else if (args[0].equals("--print-encodings")) {
					printEncodings();
				} else if (args[0].equals("--print-tokenizers")) {
					printTokenizers();
				} else if (args[0].equals("--print-taggers")) {
					printTaggers();
				} else if (args[0].equals("--print-sentencers")) {
					printSentencers();
				} else if (args[0].equals("--print-disambiguators")) {
					printDisambiguators();
				} else if (args[0].equals("--print-dictionaries")) {
					printDictionaries();
				} else {
					throw new CommandLineException(String.format("Unexpected option %s at position %d", args[0], 0));
				}
			} else {
				jobFactory.setInputFile(args[0]);
				jobList.add(jobFactory.newJob());
			}
		} else {
			// Options are applied to the factory as they are reached, so each newJob call sees
			// only the options that precede its input path in args.
			for (int i = 0; i < args.length; i++) {
				if (args[i].startsWith("-")) {
					if (args[i].equals("-q") || args[i].equals("--quiet")) {
						jobFactory.setVerbosity(Verbosity.QUIET);
					} else if (args[i].equals("-v") || args[i].equals("--verbose")) {
						jobFactory.setVerbosity(Verbosity.VERBOSE);
					} else if (args[i].equals("--input-format")) {
						// The post-increment passes the option's own index and moves i onto the
						// value, so the loop's increment then skips it; for ["--tagger", "x",
						// "in.txt"], i goes 0 → 1 → 2 and "in.txt" is read as a job.
						jobFactory.setInputFormat(getOptionValue(args, i++));
					} else if (args[i].equals("--input-encoding")) {
						jobFactory.setInputEncoding(getOptionValue(args, i++));
					} else if (args[i].equals("--output-format")) {
						jobFactory.setOutputFormat(getOptionValue(args, i++));
					} else if (args[i].equals("--output-encoding")) {
						jobFactory.setOutputEncoding(getOptionValue(args, i++));
					} else if (args[i].equals("--tokenizer")) {
						jobFactory.setTokenizer(getOptionValue(args, i++));
					} else if (args[i].equals("--tagger")) {
						jobFactory.setTagger(getOptionValue(args, i++));
					} else if (args[i].equals("--sentencer")) {
						jobFactory.setSentencer(getOptionValue(args, i++));
					} else if (args[i].equals("--disambiguator")) {
						jobFactory.setDisambiguator(getOptionValue(args, i++));
					} else {
						// Position here is reported 1-based, i + 1.
						throw new CommandLineException(String.format("Unexpected option %s at position %d", args[i], i + 1));
					}
				} else {
					// A non-option argument is an input path; the next two arguments are checked
					// for an explicit output target.
					jobFactory.setInputFile(args[i]);
					if (i + 1 < args.length && (args[i + 1].equals("-o") || args[i + 1].equals("--output"))) {
						// The output path must exist and must not start with "-"; i += 2 consumes
						// "-o" and the path, so for ["in", "-o", "out"] i jumps from 0 to 2 and
						// the loop then ends at 3.
						if (i + 2 < args.length && !args[i + 2].startsWith("-")) {
							jobFactory.setOutputFile(args[i + 2]);
							i += 2;
						} else {
							throw new CommandLineException("File name expected at");
						}
					}
					jobList.add(jobFactory.newJob());
					// Clears the output file so that a later input path without -o does not
					// inherit this job's output path.
					jobFactory.setOutputFile(null);
				}
			}
		}
		return jobList;
	}

}
