/*
 * Tests the console client end to end: each test points user.home at a temporary folder and
 * ugtag.dictionary.dir at a folder holding a small dictionary. It then runs Main through run with
 * standard output captured, and checks what was printed or the files that were written. The run
 * helper restores System.out, disposes the client and empties the default DictionaryManager after
 * every call, so each call starts with no dictionary loaded. setUp and tearDown set and reset the
 * two system properties around every test.
 */
package org.zalnovik.ugtag.client.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zalnovik.common.cli.CommandLineException;
import org.zalnovik.ugtag.dict.DictionaryManager;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.IOFactory;

public class MainTest {

	/**
	 * JUnit makes a fresh folder for each test and deletes it afterwards; the home directory and
	 * every input and output file live under it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The real user.home, saved in setUp and put back in tearDown.
	 */
	private String userHome;

	/**
	 * The dictionary words Мама and кота, the unknown words бачила and рази, an Arabic and a Roman
	 * number, and punctuation; the tags asserted below all come from these words.
	 */
	private static final String TEXT = "Мама бачила кота 2 рази, XIV!\n";

	/** Writes the test dictionary in the given format into a folder of its own. */
	private File dictionaryDir(String format) throws IOException {
		// Entries are added as tag, lemma and word form, so кота gets two interpretations; the MTE
		// output groups them in one w_ element.
		EntryList list = new EntryList();
		// Printed by --print-dictionaries after the numbers dictionary.
		list.displayName = "Test dictionary";
		list.add("Ncmsnn", "кіт", "кіт");
		list.add("Ncmsgn", "кіт", "кота");
		list.add("Ncmsan", "кіт", "кота");
		list.add("Ncfsny", "мама", "мама");
		// Named by format because v1DictionaryTagsText makes a second dictionary folder next to
		// the v0 one from setUp, and the two names must differ.
		File dir = folder.newFolder("dict_" + format);
		IOFactory.getWriter(format).write(new File(dir, "test." + format), list);
		return dir;
	}

	@Before
	public void setUp() throws IOException {
		userHome = System.getProperty("user.home");
		// Points the home directory into the temporary folder, so anything the client keeps under
		// home stays inside the test.
		System.setProperty("user.home", folder.getRoot().getPath());
		// Every test starts with the v0 dictionary; v1DictionaryTagsText replaces it.
		System.setProperty("ugtag.dictionary.dir", dictionaryDir("v0").getPath());
	}

	@After
	public void tearDown() {
		System.setProperty("user.home", userHome);
		// Cleared rather than restored, because setUp saved no earlier value for it.
		System.clearProperty("ugtag.dictionary.dir");
	}

	/** Runs the console as main does and returns what it prints. */
	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush, and UTF-8 on both ends, so the Cyrillic output decodes unchanged on the
		// return line.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		Main client = new Main();
		try {
			client.run(args);
		} finally {
			System.setOut(out);
			client.dispose();
			// The default manager is reached through a static method, not through the client;
			// removing index 0 until the count is zero leaves the next run with no dictionary
			// loaded.
			DictionaryManager manager = DictionaryManager.getDefaultManager();
			while (manager.getDictionaryCount() > 0) {
				manager.removeDictionary(0);
			}
		}
		return buffer.toString("UTF-8");
	}

	/**
	 * Writes UTF-8 text under the test root, creating parent folders for paths such as in/a.txt.
	 */
	private File file(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String read(File file, Charset charset) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), charset);
	}

	/** The paragraphs, sentences and words of the MTE output, without other markup and white space. */
	private static String structure(String mte) {
		// Drops every tag except exactly <p>, </p>, <s> and </s>, and all white space. For
		// example, <p><s><w_><w>кота</w><w>кота</w></w_> 2</s></p> becomes
		// <p><s>котакота2</s></p>, which is why кота appears twice in the assertion below.
		return mte.replaceAll("<(?!/?[ps]>)[^>]*>|\\s", "");
	}

	@Test
	public void usageAndVersion() throws Exception {
		assertTrue(run().startsWith("UGTag - Ukrainian Grammatical Tagger (console version)\n"));
		assertTrue(run("--help").contains("ugtag_console [OPTIONS] JOB [JOB [JOB ...]]\n"));
		assertEquals("UGTag (console), version 0.1\n", run("--version"));
		// An unknown option is thrown out of run as a CommandLineException rather than printed.
		assertThrows(CommandLineException.class, () -> run("--bogus"));
	}

	@Test
	public void printCommandsListTheirKeys() throws Exception {
		// The same two keys RawTextFactory accepts, printed sorted and separated by spaces.
		assertEquals("text xml\n", run("--print-input-formats"));
		assertEquals("mte xces\n", run("--print-output-formats"));
		assertTrue(run("--print-encodings").contains(" UTF-8 "));
		for (String what : new String[] { "tokenizers", "taggers", "sentencers", "disambiguators" }) {
			assertEquals(what, "default\n", run("--print-" + what));
		}
		assertEquals("Dictionary to recognize Arabic and Roman numbers\nTest dictionary\n",
				run("--print-dictionaries"));
	}

	@Test
	public void textsAreTaggedIntoMTE() throws Exception {
		// TEXT, then an empty line, then two lines with no final newline.
		File text = file("text.txt", TEXT + "\nКіт.\nмама");
		File notes = new File(folder.getRoot(), "notes");
		// UTF-16LE with a BOM and no extension; the BOM alone decides how this file is decoded.
		Files.write(notes.toPath(), "\uFEFFкіт\n".getBytes(StandardCharsets.UTF_16LE));
		File tagged = new File(folder.getRoot(), "tagged.xml");
		// The -o option follows the first path and names its output; notes has no -o, so its
		// output goes beside it. Each job prints one Processing line.
		assertEquals("Processing " + text + "\nProcessing " + notes + "\n",
				run(text.getPath(), "-o", tagged.getPath(), notes.getPath()));

		String mte = read(tagged, StandardCharsets.UTF_8);
		assertTrue(mte, mte.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><text id=\"text\" lang=\"uk\">"));
		assertTrue(mte, mte.contains("<w lemma=\"мама\" ana=\"Ncfsny\">Мама</w>"));
		// A word missing from the dictionary gets its own form as the lemma and the tag X.
		assertTrue(mte, mte.contains("<w lemma=\"бачила\" ana=\"X\">бачила</w>"));
		assertTrue(mte, mte.contains("<w_>\n                    <w lemma=\"кіт\" ana=\"Ncmsan\">кота</w>\n"
				+ "                    <w lemma=\"кіт\" ana=\"Ncmsgn\">кота</w>\n                </w_>"));
		// The numbers are tagged Md and Mr, with the number itself as the lemma.
		assertTrue(mte, mte.contains("<w lemma=\"2\" ana=\"Md\">2</w>"));
		assertTrue(mte, mte.contains("<w lemma=\"XIV\" ana=\"Mr\">XIV</w>"));
		assertTrue(mte, mte.contains("<c>,</c>") && mte.contains("<c>!</c>"));
		// each line a sentence, an empty line starts a paragraph
		assertEquals("<p><s>Мамабачилакотакота2рази,XIV!</s></p><p><s>Кіт.</s><s>мама</s></p>", structure(mte));

		// without -o, the output goes beside the input with the format's extension;
		// a text with a BOM is decoded by it
		assertEquals("\uFEFFкіт\n", read(notes, StandardCharsets.UTF_16LE));
		// The output is named after the input, with the MTE format's .xml extension.
		String notesMte = read(new File(folder.getRoot(), "notes.xml"), StandardCharsets.UTF_8);
		assertTrue(notesMte, notesMte.contains("<w lemma=\"кіт\" ana=\"Ncmsnn\">кіт</w>") && !notesMte.contains("\uFEFF"));
	}

	@Test
	public void xcesIsWrittenInTheOutputEncoding() throws Exception {
		File out = new File(folder.getRoot(), "text.xces");
		// The output encoding sets both the bytes written and the XML declaration.
		run("-q", "--output-format", "xces", "--output-encoding", "windows-1251",
				file("text.txt", TEXT).getPath(), "-o", out.getPath());

		// Decoded as windows-1251; the Cyrillic only comes back right if the file was written in
		// that charset.
		String xces = read(out, Charset.forName("windows-1251"));
		assertTrue(xces, xces.startsWith("<?xml version=\"1.0\" encoding=\"windows-1251\"?>"));
		assertTrue(xces, xces.contains("<body>\n        <chunk type=\"p\">\n            <chunk type=\"s\">\n"
				+ "                <tok>\n                    <orth>Мама</orth>\n                    <lex>\n"
				+ "                        <base>мама</base>\n                        <ctag>Ncfsny</ctag>"));
	}

	@Test
	public void xmlInputMarksSentencesAndParagraphs() throws Exception {
		File out = new File(folder.getRoot(), "out.xml");
		// With xml input, the p and s elements of the markup decide paragraphs and sentences
		// instead of line breaks.
		run("--input-format", "xml", file("in.xml", "<p><s>Мама мила раму.</s> <s>Кіт спить.</s></p>").getPath(),
				"-o", out.getPath());

		String mte = read(out, StandardCharsets.UTF_8);
		assertEquals("<p><s>Мамамилараму.</s><s>Кітспить.</s></p>", structure(mte));
		assertTrue(mte, mte.contains("<w lemma=\"мама\" ana=\"Ncfsny\">Мама</w>"));
	}

	@Test
	public void folderIsTaggedIntoFolder() throws Exception {
		file("in/a.txt", "кіт\n");
		file("in/b.txt", "мама\n");
		File out = folder.newFolder("out");
		// A folder input with a folder output writes one file per input, with .xml in place of
		// .txt.
		run(new File(folder.getRoot(), "in").getPath(), "-o", out.getPath());

		assertTrue(read(new File(out, "a.xml"), StandardCharsets.UTF_8).contains("<w lemma=\"кіт\" ana=\"Ncmsnn\">кіт</w>"));
		assertTrue(read(new File(out, "b.xml"), StandardCharsets.UTF_8).contains("<w lemma=\"мама\" ana=\"Ncfsny\">мама</w>"));
	}

	@Test
	public void badJobsAreRefused() throws Exception {
		String text = file("text.txt", TEXT).getPath();
		assertEquals("Output format 'foo' is not supported",
				assertThrows(IllegalArgumentException.class, () -> run("--output-format", "foo", text)).getMessage());
		File dir = folder.newFolder("in");
		// A directory given with no -o is refused before anything is written.
		assertEquals("Input path '" + dir + "' is a directory but output file is not specified",
				assertThrows(IllegalArgumentException.class, () -> run(dir.getPath())).getMessage());
	}

	@Test
	public void v1DictionaryTagsText() throws Exception {
		// Overrides setUp's property for this test only; tearDown clears it.
		System.setProperty("ugtag.dictionary.dir", dictionaryDir("v1").getPath());
		File out = new File(folder.getRoot(), "out.xml");
		// Upper-case КОТА must match the lower-case entries.
		run(file("text.txt", "КОТА мама\n").getPath(), "-o", out.getPath());

		String mte = read(out, StandardCharsets.UTF_8);
		// The w element keeps the text's own spelling, and the lemma and tag come from the
		// dictionary.
		assertTrue(mte, mte.contains("<w lemma=\"кіт\" ana=\"Ncmsan\">КОТА</w>\n"
				+ "                    <w lemma=\"кіт\" ana=\"Ncmsgn\">КОТА</w>"));
		assertTrue(mte, mte.contains("<w lemma=\"мама\" ana=\"Ncfsny\">мама</w>"));
	}
}
