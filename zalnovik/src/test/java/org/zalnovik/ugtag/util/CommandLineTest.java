/*
 * Exercises the dictionary utility end to end. Each test writes its inputs into a temporary folder
 * and runs command-line arguments through the same parse, run and dispose sequence as the entry
 * point. It then checks the printed text or the files produced. Binary outputs are checked by
 * reading them back with an IOFactory reader and rewriting them as CSV, so every comparison is on
 * plain text. The last tests call EntryList and the CSV2 and XML readers directly.
 */
package org.zalnovik.ugtag.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zalnovik.ugtag.util.commands.Command;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.zalnovik.ugtag.util.io.CSV2DictionaryReader;
import org.zalnovik.ugtag.util.io.IOFactory;
import org.zalnovik.ugtag.util.io.XMLDictionaryReader;

public class CommandLineTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Lines of word, lemma, tag; кота appears with two tags, so this gives 4 entries, 3 word
	 * forms, 2 lemmas and 4 tags.
	 */
	private static final String WORDS = "кіт,кіт,Ncmsnn\nкота,кіт,Ncmsgn\nкота,кіт,Ncmsan\nКиїв,Київ,Npmsnn\n";

	/** Parses and runs the command as Main does, and returns what it prints. */
	private static String run(String... args) {
		// The real stream is kept so the finally block can restore it even when parse or run
		// throws; otherwise later tests would print into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes everything printed reach the buffer before it is turned into a string.
		System.setOut(new PrintStream(buffer, true));
		try {
			Command cmd = CommandLine.parse(args);
			try {
				cmd.run();
			} finally {
				// Dispose runs even if run throws, so a failing command still releases what it
				// holds.
				cmd.dispose();
			}
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private String file(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	/**
	 * Only builds a path in the temporary folder without creating anything, for outputs and for
	 * files meant to be absent.
	 */
	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void badOptionPrintsTheErrorThenTheUsage() {
		assertTrue(run("--bogus").startsWith("Unexpected --bogus\n\nugtag_util [-h | --help]\n"));
		assertTrue(run().startsWith("ugtag_util [-h | --help]\n"));
	}

	@Test
	public void versionNamesTheUtility() {
		assertEquals("UGTag (utility), version 0.1\n", run("--version"));
	}

	@Test
	public void formatsListReadersAndWritersWithTheirDescriptions() {
		// Splitting on the writers heading leaves readable formats in the first part and writable
		// ones in the second.
		String[] parts = run("--print-formats").split("Writable formats\n");
		assertTrue(parts[0], parts[0].contains("csv2 CSV v2\n") && parts[0].contains("xml XML\n")
				&& parts[0].contains("csv Comma Separated Value\n"));
		assertTrue(parts[1], parts[1].contains("csv Comma Separated Values\n")
				&& parts[1].contains("v0 v0 binary format\n")
				&& parts[1].contains("v1 v1 binary format (optimized for memory-mapping)\n"));
	}

	@Test
	public void infoTellsTheFormatAndCountsOfEachFile() throws IOException {
		String csv = file("words.csv", WORDS);
		run("--create", csv, "-o", path("words.v0"), "--format", "v0");
		String csv2 = file("nouns.csv2", "PK,1,Ncfsnn,а,Ncfsgn,и\nW,1,мама,мам\n");
		String text = file("text.txt", "no dictionary here\n");

		// For the csv2 input, paradigm 1 with endings а and и applied to stem мам gives мама and
		// мами: 2 tags, 1 lemma, 2 word forms.
		assertEquals(csv + ", csv format, 4 tags, 2 lemmas, 3 word forms, 4 entries\n"
				+ path("words.v0") + ", v0 format, 4 tags, 2 lemmas, 3 word forms, 4 entries\n"
				+ csv2 + ", csv2 format, 2 tags, 1 lemmas, 2 word forms, 2 entries\n"
				+ text + " does not seem to be the dictionary file\n",
				run("--info", csv, path("words.v0"), csv2, text));
	}

	@Test
	public void createMergesInputsOfEveryFormatIntoV0AndV1() throws IOException {
		String csv = file("words.csv", WORDS);
		String csv2 = file("nouns.csv2", "PK,1,Ncfsnn,а,Ncfsgn,и\nW,1,мама,мам\n");
		String xml = file("city.xml", "<dictionary><entry><tag>Npmsnn</tag><lemma>Львів</lemma>"
				+ "<word>Львів</word></entry></dictionary>");
		// The same expected text must hold for both v0 and v1, so both formats have to round-trip
		// to identical CSV, order included.
		String expected = "Київ,Київ,Npmsnn\nкота,кіт,Ncmsan\nкота,кіт,Ncmsgn\nкіт,кіт,Ncmsnn\n"
				+ "Львів,Львів,Npmsnn\nмама,мама,Ncfsnn\nмами,мама,Ncfsgn\n";

		for (String format : new String[] { "v0", "v1" }) {
			run("--create", csv, csv2, xml, "-o", path("all." + format), "--format", format);
			EntryList list = IOFactory.getReader(format).read(path("all." + format));
			// back.csv is overwritten on each pass, so each assertion sees only the current
			// format.
			IOFactory.getWriter("csv").write(path("back.csv"), list);
			assertEquals(format, expected, read(path("back.csv")));
		}
	}

	@Test
	public void convertRewritesV0AsCsv() throws IOException {
		run("--create", file("words.csv", WORDS), "-o", path("words.v0"), "--format", "v0");
		run("--convert", path("words.v0"), "-o", path("words2.csv"), "--format", "csv");
		assertEquals("Київ,Київ,Npmsnn\nкота,кіт,Ncmsan\nкота,кіт,Ncmsgn\nкіт,кіт,Ncmsnn\n",
				read(path("words2.csv")));
	}

	@Test
	public void extractKeepsWhatTheListsAllow() throws IOException {
		run("--create", file("words.csv", WORDS), "-o", path("words.v0"), "--format", "v0");
		// Keeping only lemma кіт drops Київ, and removing tag Ncmsgn drops one кота, leaving 2 of
		// the 4 entries.
		run("--extract", path("words.v0"), "-o", path("cat.csv"), "--format", "csv",
				"--retain-lemmas", file("lemmas.txt", "кіт\n"), "--remove-tags", file("tags.txt", "Ncmsgn\n"));
		assertEquals("кота,кіт,Ncmsan\nкіт,кіт,Ncmsnn\n", read(path("cat.csv")));
	}

	@Test
	public void extractFailsWithoutWritingWhenAFileCannotBeRead() throws IOException {
		String v0 = path("words.v0");
		run("--create", file("words.csv", WORDS), "-o", v0, "--format", "v0");
		// A missing list file and a non-dictionary input fail differently, and neither may leave
		// a.csv behind.
		assertThrows(RuntimeException.class, () -> run("--extract", v0, "-o", path("a.csv"), "--format", "csv",
				"--retain-lemmas", path("absent.txt")));
		assertThrows(IllegalStateException.class, () -> run("--extract", file("text.txt", "no dictionary here\n"),
				"-o", path("a.csv"), "--format", "csv"));
		assertTrue(!new File(path("a.csv")).exists());
	}

	@Test
	public void badArgumentsAreRefused() throws IOException {
		// A missing input file is rejected by parse itself, while a missing format is printed as a
		// message followed by the usage.
		assertThrows(IllegalStateException.class,
				() -> CommandLine.parse(new String[] { "--create", path("absent.csv"), "-o", path("x"), "--format", "v0" }));
		assertTrue(run("--create", file("words.csv", WORDS), "-o", path("x")).startsWith(
				"Output format is not specified\n\n"));
	}

	@Test
	public void entryListKeepsOneEntryPerWordLemmaAndTag() {
		// The three adds differ only in letter case, and the test expects them to count as one
		// unique word, two unique lemmas and two entries.
		EntryList list = new EntryList();
		list.add("Ncmsnn", "кіт", "кіт");
		list.add("Ncmsnn", "кіт", "Кіт");
		list.add("Ncmsnn", "Кіт", "кіт");
		assertEquals(1, list.uniqueWords.size());
		assertEquals(2, list.uniqueLemmas.size());
		assertEquals(2, list.entries.size());
	}

	@Test
	public void csv2ParadigmGivesOneEntryPerEnding() throws IOException {
		CSV2DictionaryReader reader = new CSV2DictionaryReader();
		// The comment line is skipped; stem мам plus а gives мама, and plus и gives мами for both
		// Ncfsgn and Ncfpnn.
		EntryList list = reader.read(new ByteArrayInputStream(
				"# nouns\nPK,a,Ncfsnn,а,Ncfsgn,и,Ncfpnn,и\nW,a,мама,мам\n".getBytes(StandardCharsets.UTF_8)));
		assertEquals("[Word=мама Lemma=мама Tag=Ncfsnn, Word=мами Lemma=мама Tag=Ncfpnn, "
				+ "Word=мами Lemma=мама Tag=Ncfsgn]", list.entries.toString());
		// A word line naming paradigm b, which was never defined, must raise IOException.
		assertThrows(IOException.class, () -> reader.read(new ByteArrayInputStream(
				"W,b,мама,мам\n".getBytes(StandardCharsets.UTF_8))));
		// An empty ending makes the word equal to the stem, so дуб gets Ncmsnn.
		assertEquals("[Word=дуб Lemma=дуб Tag=Ncmsnn, Word=дуба Lemma=дуб Tag=Ncmsgn]", reader.read(
				new ByteArrayInputStream("PK,d,Ncmsgn,а,Ncmsnn,\nW,d,дуб,дуб\n".getBytes(StandardCharsets.UTF_8)))
				.entries.toString());
	}

	@Test
	public void xmlReaderRefusesAnElementOutOfPlace() {
		// A tag placed directly under dictionary rather than inside an entry is refused.
		assertThrows(IOException.class, () -> new XMLDictionaryReader().read(new ByteArrayInputStream(
				"<dictionary><tag>Ncmsnn</tag></dictionary>".getBytes(StandardCharsets.UTF_8))));
	}
}
