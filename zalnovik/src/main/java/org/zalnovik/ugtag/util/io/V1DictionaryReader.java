package org.zalnovik.ugtag.util.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.zalnovik.ugtag.util.dict.EntryList;

/**
 * This class reads a dictionary from v1 binary format.
 * 
 * Strings are stored as raw UTF-16 chars, so a whole string list can be read
 * in one piece and split by offsets.
 * 
 * Here is the in-file structure:
 * 
 * <pre>
 * <b>HEADER</b> [dictionary-name] [dictionary-description] [authors] [unique-tags] [unique-lemmas] [unique-words] [entries]
 * 
 *      Dictionary-name: UTF
 * 
 *      Dictionary-description: UTF
 * 
 *      Authors: &lt;number&gt; (short) &lt;element end offsets&gt; (short each) [author names] (char[])
 * 
 *      Unique-tags: &lt;number&gt; (short) &lt;element end offsets&gt; (short each) [tags] (char[])
 * 
 *      Unique-lemmas: &lt;number&gt; (int) &lt;element end offsets&gt; (int each) [lemmas] (char[])
 * 
 *      Unique-words: &lt;number&gt; (int) &lt;element end offsets&gt; (int each) [words] (char[])
 * 
 * Entries: &lt;number&gt; (int) &lt;tag indices&gt; &lt;lemma indices&gt; &lt;word indices&gt;
 * 
 *      Tag indices: foreach entry: short in range from 0 to unique-tags.length 
 * 
 *      Lemma indices: foreach entry: int in range from 0 to unique-lemmas.length 
 * 
 *      Word indices: foreach entry: int in range from 0 to unique-words.length
 * </pre>
 * 
 * @see V1DictionaryWriter
 * 
 */
public class V1DictionaryReader extends DictionaryReader implements V1Constants {

	public V1DictionaryReader() {
		super(DESCRIPTION);
	}

	/**
	 * Same layout as readStringList, but with a short count and short offsets.
	 */
	private static void readShortStringList(
			DataInputStream in,
			Collection<String> list,
			String listDescription)
			throws IOException {
		// readShort is signed, so a stored count above 32767 reads as negative and is refused.
		int count = in.readShort();
		if (count < 0)
			throw new IOException(String.format(
					"Illegal number of %s (%d)", listDescription, count));

		if (count > 0) {
			int[] offsets = new int[count];

			for (int i = 0; i < count; ++i) {
				// Each offset is the end of one element within the concatenated chars, so offsets
				// must not decrease. Equal neighbours give an empty string.
				offsets[i] = in.readShort();
				if (offsets[i] < 0 || (i > 0 && offsets[i] < offsets[i - 1]))
					throw new IOException(String.format(
							"Illegal %s offset (%d) at index %d",
							listDescription, offsets[i], i));
			}

			StringBuilder collector = new StringBuilder();
			// Only the last offset decides how many chars are read. Offsets 3, 3, 7 read 7 chars,
			// and "abcdefg" splits into "abc", "" and "defg".
			for (int i = 0; i < offsets[count - 1]; ++i)
				collector.append(in.readChar());

			if (count > 0) {
				list.add(collector.substring(0, offsets[0]));
				for (int i = 1; i < count; ++i)
					list
							.add(collector.substring(offsets[i - 1],
									offsets[i]));
			}
		}
	}

	/**
	 * Reads an int count, int end offsets, then the raw chars; used for lemmas and words, which
	 * allow more than 32767 elements.
	 */
	private static void readStringList(
			DataInputStream in,
			Collection<String> list,
			String listDescription)
			throws IOException {
		int count = in.readInt();
		if (count < 0)
			throw new IOException(String.format(
					"Illegal number of %s (%d)", listDescription, count));

		if (count > 0) {
			int[] offsets = new int[count];

			for (int i = 0; i < count; ++i) {
				offsets[i] = in.readInt();
				if (offsets[i] < 0 || (i > 0 && offsets[i] < offsets[i - 1]))
					throw new IOException(String.format(
							"Illegal %s offset (%d) at index %d",
							listDescription, offsets[i], i));
			}

			StringBuilder collector = new StringBuilder();
			for (int i = 0; i < offsets[count - 1]; ++i)
				collector.append(in.readChar());

			if (count > 0) {
				list.add(collector.substring(0, offsets[0]));
				for (int i = 1; i < count; ++i)
					list
							.add(collector.substring(offsets[i - 1],
									offsets[i]));
			}
		}
	}

	/**
	 * Reads len indices and refuses any outside [0, maxValue), so entries.add never gets an index
	 * beyond the unique lists.
	 */
	private static short[] readShortList(DataInputStream in, int len,
			int maxValue) throws IOException {
		short[] list = new short[len];

		for (int i = 0; i < len; ++i) {
			list[i] = in.readShort();
			if (list[i] < 0 || list[i] >= maxValue)
				throw new IOException(String.format(
						"Illegal element (%d) at index %d (max value is %d)",
						list[i], i, maxValue));
		}

		return list;
	}

	private static int[] readIntList(DataInputStream in, int len, int maxValue)
			throws IOException {
		int[] list = new int[len];

		for (int i = 0; i < list.length; ++i) {
			list[i] = in.readInt();
			if (list[i] < 0 || list[i] >= maxValue)
				throw new IOException(String.format(
						"Illegal element (%d) at index %d (max value is %d)",
						list[i], i, maxValue));
		}

		return list;
	}

	private void readImpl(DataInputStream in, EntryList entries)
			throws IOException {
		// The header is compared byte by byte. End of stream or a mismatch throws IOException,
		// which lets callers probing formats move on to the next reader.
		for (int i = 0; i < HEADER.length; ++i) {
			int ch = in.read();
			if (ch == -1 || ch != HEADER[i])
				throw new IOException("Data does not seem to be in the V1 format");
		}

		// readUTF reads DataInput's modified UTF-8 with a two-byte length prefix, the form that
		// writeUTF produces.
		entries.displayName = in.readUTF();
		entries.description = in.readUTF();

		readShortStringList(in, entries.authors, "authors");
		readShortStringList(in, entries.uniqueTags, "tag");
		readStringList(in, entries.uniqueLemmas, "lemma");
		readStringList(in, entries.uniqueWords, "word");

		int entryCount = in.readInt();
		if (entryCount < 0)
			throw new IOException(String.format(
					"Illegal number of entries (%d)", entryCount));

		// Index ranges are verified within the subordinate methods
		short[] tags = readShortList(in, entryCount, entries.uniqueTags.size());
		// The three index arrays are stored one after another, each entryCount long, rather than
		// interleaved per entry.
		int[] lemmas = readIntList(in, entryCount, entries.uniqueLemmas.size());
		int[] words = readIntList(in, entryCount, entries.uniqueWords.size());

		// Adds by index, which relies on the unique lists having been filled above.
		for (int i = 0; i < entryCount; ++i)
			entries.add(tags[i], lemmas[i], words[i]);
	}

	// *************************************************************************
	// // DictionaryReader extension

	/**
	 * {@inheritDoc}
	 * 
	 * Deserializes a dictionary from v1 binary format.
	 */
	@Override
	public void read(InputStream in, EntryList entries)
			throws IOException {
		// An existing DataInputStream is used as is rather than wrapped again.
		DataInputStream din = in instanceof DataInputStream ? (DataInputStream) in
				: new DataInputStream(in);
		readImpl(din, entries);
	}

}
