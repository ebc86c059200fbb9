/*
 * Runs one command-line tagging job. The constructor checks and resolves every option. Unset
 * formats, encodings and components fall back to factory defaults, and an output path is derived
 * from the input when none is given. It then builds the tokenizer, tagger, disambiguator and
 * sentencer. run() sends either a single file or every readable file in a directory through a
 * read, tokenize, tag, disambiguate, split-sentences and write pipeline, reusing those component
 * instances for each file. dispose() releases the components once the job is finished, and
 * progress messages are filtered by the verbosity given at construction.
 */
package org.zalnovik.ugtag.client.cli.job;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.Charset;

import org.zalnovik.common.io.Files;
import org.zalnovik.common.util.Disposable;
import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.grammar.Tagset;
import org.zalnovik.ugtag.tagger.Disambiguator;
import org.zalnovik.ugtag.tagger.Sentencer;
import org.zalnovik.ugtag.tagger.TaggedText;
import org.zalnovik.ugtag.tagger.TaggedTextFactory;
import org.zalnovik.ugtag.tagger.Tagger;
import org.zalnovik.ugtag.tagger.TaggerFactory;
import org.zalnovik.ugtag.tagger.Tokenizer;
import org.zalnovik.ugtag.text.RawText;
import org.zalnovik.ugtag.text.RawTextFactory;

public class Job implements Disposable {

    private File inputFile;
    private String inputFormat;
    private Charset inputEncoding;

    private File outputFile;
    private String outputFormat;
    private Charset outputEncoding;

    /**
     * Built once in the constructor and reused for every file a batch run processes; released by
     * dispose.
     */
    private Tokenizer tokenizer;
    private Tagger tagger;
    private Disambiguator disambiguator;
    private Sentencer sentencer;

    private Tagset tagset;

    private Verbosity verbosity;

    /**
     * Package-private, so code outside this package builds jobs through JobFactory. Checks run in
     * the order input, output, encodings, tagset, verbosity, then components, and the first
     * failure throws. A missing input path, tagset or verbosity gives NullPointerException;
     * anything else gives IllegalArgumentException.
     */
    Job(String inputPath,
        String inputFormat,
        String inputEncoding,
        String outputPath,
        String outputFormat,
        String outputEncoding,
        String tokenizer,
        String tagger,
        String disambiguator,
        String sentencer,
        Tagset tagset,
        Verbosity verbosity) {
        // input
        if (inputPath == null) { throw new NullPointerException("Null input path"); }
        this.inputFile = new File(inputPath);
        // canRead is also true for a readable directory, and a directory input is what later
        // switches the job into batch mode.
        if (!this.inputFile.canRead()) {
            throw new IllegalArgumentException(String.format("Input file '%s' does not exist or is not readable", inputPath));
        }
        if (inputFormat == null) { inputFormat = RawTextFactory.getDefaultReaderKey(); }
        if (!RawTextFactory.getSupportedReaders().contains(inputFormat)) {
            throw new IllegalArgumentException(String.format("Input format '%s' is not supported", inputFormat));
        }
        this.inputFormat = inputFormat;
        if (inputEncoding == null) { inputEncoding = "UTF-8"; }
        // availableCharsets is keyed by canonical charset names, so an alias that Charset.forName
        // would accept is still rejected here; the same holds for the output encoding.
        if (!Charset.availableCharsets().containsKey(inputEncoding)) {
            throw new IllegalArgumentException(String.format("Input encoding '%s' is not supported", inputEncoding));
        }
        this.inputEncoding = Charset.forName(inputEncoding);

        // output
        if (outputFormat == null) { outputFormat = TaggedTextFactory.getDefaultWriterKey(); }
        if (!TaggedTextFactory.getSupportedWriters().contains(outputFormat)) {
            throw new IllegalArgumentException(String.format("Output format '%s' is not supported", outputFormat));
        }
        this.outputFormat = outputFormat;
        // use default file name if none was provided
        if (outputPath == null) {
            if (inputFile.isDirectory()) {
                // batch mode requires an explicit output path
                throw new IllegalArgumentException(String.format("Input path '%s' is a directory but output file is not specified", inputFile));
            }
            // create output file same as input file but with extension determined by the output format
            outputPath = Files.replaceExtension(inputPath, TaggedTextFactory.getPreferredFileExtension(outputFormat));
        }
        this.outputFile = new File(outputPath);
        // A path that does not exist yet passes without any checks, and nothing in this
        // constructor creates it.
        if (outputFile.exists()) {
            if (!outputFile.canWrite()) {
                throw new IllegalArgumentException(String.format("Output file '%s' exists but is not writable", outputPath));
            }
            // Only an existing output is checked for being a directory, and only when the input is
            // a directory.
            if (inputFile.isDirectory() && !outputFile.isDirectory()) {
                throw new IllegalArgumentException(String.format("Input file is directory but the output file (%s) is not", outputPath));
            }
        }
        
        if (outputEncoding == null) { outputEncoding = "UTF-8"; }
        if (!Charset.availableCharsets().containsKey(outputEncoding)) {
            throw new IllegalArgumentException(String.format("Output encoding '%s' is not supported", outputEncoding));
        }
        this.outputEncoding = Charset.forName(outputEncoding);

        if (tagset == null) { throw new NullPointerException("Null tagset"); }
        this.tagset = tagset;

        if (verbosity == null) { throw new NullPointerException("Null verbosity"); }
        this.verbosity = verbosity;

        // initialize taggers
        if (tokenizer == null) { tokenizer = TaggerFactory.getDefaultTokenizerKey(); }
        if (!TaggerFactory.getSupportedTokenizers().contains(tokenizer)) {
            throw new IllegalArgumentException(String.format("Tokenizer '%s' is not supported", tokenizer));
        }
        this.tokenizer = TaggerFactory.newTokenizer(tokenizer);

        if (tagger == null) { tagger = TaggerFactory.getDefaultTaggerKey(); }
        if (!TaggerFactory.getSupportedTaggers().contains(tagger)) {
            throw new IllegalArgumentException(String.format("Tagger '%s' is not supported", tagger));
        }
        this.tagger = TaggerFactory.newTagger(tagger);

        if (disambiguator == null) { disambiguator = TaggerFactory.getDefaultDisambiguatorKey(); }
        if (!TaggerFactory.getSupportedDisambiguators().contains(disambiguator)) {
            throw new IllegalArgumentException(String.format("Disambiguator '%s' is not supported", disambiguator));
        }
        this.disambiguator = TaggerFactory.newDisambiguator(disambiguator);

        if (sentencer == null) { sentencer = TaggerFactory.getDefaultSentencerKey(); }
        if (!TaggerFactory.getSupportedSentencers().contains(sentencer)) {
            throw new IllegalArgumentException(String.format("Sentencer '%s' is not supported", sentencer));
        }
        this.sentencer = TaggerFactory.newSentencer(sentencer);
    }

    /**
     * Handles one file with the shared components. The same TaggedText is tokenized, tagged,
     * disambiguated and split into sentences in this fixed order, then written out. The tagset is
     * used only by the writer, and any IOException from reading or writing propagates to the
     * caller.
     */
    private void run(File input, File output) throws IOException {
        // read raw text
        println(Verbosity.NORMAL, "Processing %s", input);
        println(Verbosity.VERBOSE, "Reading raw text ...");
        RawText rawText = RawTextFactory.read(input, inputFormat, inputEncoding);
        assert rawText != null;
        println(Verbosity.VERBOSE, "%s characters read", rawText.length());
        // create tagged text
        println(Verbosity.VERBOSE, "Creating tagged text ...");
        TaggedText taggedText = TaggedTextFactory.newTaggedText(rawText);
        assert taggedText != null;
        // split text into tokens
        println(Verbosity.VERBOSE, "Tokenizing ...");
        assert tokenizer != null;
        taggedText.tokenize(tokenizer);
        println(Verbosity.VERBOSE, "%d tokens found", taggedText.getTokenCount());
        // tag
        println(Verbosity.VERBOSE, "Tagging ...");
        assert tagger != null;
        taggedText.tag(tagger);
        // disambiguate
        if (disambiguator != null) {
            println(Verbosity.VERBOSE, "Disambiguating ...");
            taggedText.disambiguate(disambiguator);
        }
        // determine sentence boundaries
        if (sentencer != null) {
            println(Verbosity.VERBOSE, "Determing sentence boundaries ...");
            taggedText.sentence(sentencer);
        }
        // write tagged text
        println(Verbosity.VERBOSE, "Writing output text ...");
        TaggedTextFactory.write(taggedText, output, outputFormat, tagset, outputEncoding);
    }

    public void run() throws IOException {
        if (inputFile.isDirectory()) {
            // Keeps only readable regular files, so subdirectories are skipped and there is no
            // recursion into them.
            File[] inputFiles = inputFile.listFiles(new FileFilter() {
                public boolean accept(File path) {
                    return path.isFile() && path.canRead();
                }
            });
            // Files are handled one after another; an IOException on one stops the loop, leaving
            // later files unprocessed while earlier outputs are already written.
            for (File input : inputFiles) {
                // Each output keeps the input's file name with its extension swapped for the
                // output format's preferred one and is placed inside the output directory.
                File output = new File(outputFile, Files.replaceExtension(Files.getFilename(input), TaggedTextFactory.getPreferredFileExtension(outputFormat)));
                this.run(input, output);
            }
        }
        else {
            this.run(inputFile, outputFile);
        }
    }

    /**
     * Releases the components in the reverse of the order the constructor created them.
     */
    public void dispose() {
        if (sentencer != null) { sentencer.dispose(); }
        if (disambiguator != null) { disambiguator.dispose(); }
        if (tagger != null) { tagger.dispose(); }
        if (tokenizer != null) { tokenizer.dispose(); }
    }

    private void println(Verbosity verbosity, String format, Object... args) {
        // A message is printed only when its level compares less than or equal to the job's
        // configured level, so a job configured with a higher level prints messages of more
        // levels.
        if (verbosity.compareTo(this.verbosity) <= 0) {
            System.out.printf(format, args);
            System.out.println();
        }
    }

}
