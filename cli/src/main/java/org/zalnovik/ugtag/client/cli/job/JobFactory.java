/*
 * Collects job options through chained setters and passes them all to the Job constructor in
 * newJob, where every default and validation step happens. Only the tagset and verbosity are
 * checked for null here, and verbosity starts at NORMAL.
 */
package org.zalnovik.ugtag.client.cli.job;

import org.zalnovik.common.util.Verbosity;
import org.zalnovik.ugtag.grammar.Tagset;

public class JobFactory {

    /**
     * Unset options stay null. Job replaces null formats, encodings, output path and component
     * keys with defaults, but a null input file makes newJob throw NullPointerException.
     */
    private String inputFile;
    private String inputFormat;
    private String inputEncoding;

    private String outputFile;
    private String outputFormat;
    private String outputEncoding;

    private String tokenizer;
    private String tagger;
    private String disambiguator;
    private String sentencer;

    private Tagset tagset;

    private Verbosity verbosity = Verbosity.NORMAL;

    public JobFactory(Tagset tagset) {
        if (tagset == null) { throw new NullPointerException("Null tagset"); }
        this.tagset = tagset;
    }

    /**
     * Setters store values without checking them, so a bad path, format or key shows up only when
     * newJob is called.
     */
    public JobFactory setInputFile(String value) { this.inputFile = value; return this; }
    public JobFactory setInputFormat(String value) { this.inputFormat = value; return this; }
    public JobFactory setInputEncoding(String value) { this.inputEncoding = value; return this; }

    public JobFactory setOutputFile(String path) { this.outputFile = path; return this; }
    public JobFactory setOutputFormat(String value) { this.outputFormat = value; return this; }
    public JobFactory setOutputEncoding(String value) { this.outputEncoding = value; return this; }

    public JobFactory setTokenizer(String value) { this.tokenizer = value; return this; }
    public JobFactory setTagger(String value) { this.tagger = value; return this; }
    public JobFactory setDisambiguator(String value) { this.disambiguator = value; return this; }
    public JobFactory setSentencer(String value) { this.sentencer = value; return this; }

    public JobFactory setVerbosity(Verbosity value) {
        if (value == null) { throw new NullPointerException("Null verbosity"); }
        this.verbosity = value;
        return this;
    }

    /**
     * Each call builds a new Job with its own component instances, so the factory can be reused,
     * and every Job returned needs its own dispose.
     */
    public Job newJob() {
        return new Job(inputFile, inputFormat, inputEncoding, outputFile, outputFormat, outputEncoding, tokenizer, tagger, disambiguator, sentencer, tagset, verbosity);
    }

}
