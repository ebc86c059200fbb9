/*
 * Writes a dictionary in the byte layout that V1DictionaryReader parses: the HEADER bytes, the
 * display name and description as UTF, four string lists, then the entry count and three parallel
 * index arrays. Each string list is a count, a running end offset per string, and then all
 * strings' chars back to back. Entries are not written as objects; each one becomes a position in
 * the tag, lemma and word lists, found by binary search. So those lists must be sorted by the
 * EntryList's comparators and hold every value used by an entry.
 */
package org.zalnovik.ugtag.util.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.zalnovik.ugtag.util.dict.Entry;
import org.zalnovik.ugtag.util.dict.EntryList;

/**
 * This class writes a dictionary into v1 binary format.
 * 
 * Entry indices are looked up with
 * {@link Collections#binarySearch(java.util.List, Object, java.util.Comparator)},
 * so the lists of tags, lemmas and words must be sorted by the list's comparators.
 * 
 * @see V1DictionaryReader
 * 
 */
public class V1DictionaryWriter extends DictionaryWriter implements V1Constants {

	public V1DictionaryWriter() {
		super(DESCRIPTION);
	}

	private static void writeShortStringList(DataOutputStream out,
			ArrayList<String> list)
			throws IOException {
		out.writeShort(list.size());
		if (!list.isEmpty()) {
			// Offsets are cumulative end positions: for ["ab", "c", "def"] this writes 2, 3, 6 and
			// then the chars "abcdef".
			int len = list.get(0).length();
			for (int i = 1; i < list.size(); ++i) {
				// writeShort keeps only the low 16 bits, so a running total above Short.MAX_VALUE
				// would turn into an offset the reader rejects as negative.
				assert len >= 0 && len <= Short.MAX_VALUE;
				out.writeShort(len);
				len += list.get(i).length();
			}
			// The last offset equals the total char count, which the reader uses to know how many
			// chars follow.
			out.writeShort(len);

			// writeChars writes two bytes per char with no length prefix, so the offsets are the
			// only string boundaries.
			for (int i = 0; i < list.size(); ++i)
				out.writeChars(list.get(i));
		}
	}

	private static void writeStringList(DataOutputStream out,
			ArrayList<String> list)
			throws IOException {
		out.writeInt(list.size());
		if (!list.isEmpty()) {
			int len = list.get(0).length();
			for (int i = 1; i < list.size(); ++i) {
				out.writeInt(len);
				len += list.get(i).length();
			}
			out.writeInt(len);

			for (int i = 0; i < list.size(); ++i)
				out.writeChars(list.get(i));
		}
	}

	private void writeImpl(DataOutputStream out, EntryList entries)
			throws IOException {
		out.write(HEADER);

		out.writeUTF(entries.displayName);
		out.writeUTF(entries.description);

		writeShortStringList(out, entries.authors);
		writeShortStringList(out, entries.uniqueTags);
		writeStringList(out, entries.uniqueLemmas);
		writeStringList(out, entries.uniqueWords);

		// All tag indices come first, then all lemma indices, then all word indices, each in entry
		// order, so index i in each array belongs to the same entry.
		out.writeInt(entries.entries.size());
		if (!entries.entries.isEmpty()) {
			for (Entry entry : entries.entries) {
				// binarySearch returns a negative value when the tag is absent or the list is not
				// sorted by tagComparator.
				int index = Collections.binarySearch(entries.uniqueTags,
						entry.tag, entries.tagComparator);
				assert index >= 0 && index <= entries.uniqueTags.size();
				out.writeShort(index);
			}

			for (Entry entry : entries.entries) {
				int index = Collections.binarySearch(entries.uniqueLemmas,
						entry.lemma, entries.lemmaComparator);
				assert index >= 0 && index < entries.uniqueLemmas.size();
				out.writeInt(index);
			}

			for (Entry entry : entries.entries) {
				int index = Collections
						.binarySearch(entries.uniqueWords, entry.word,
								entries.wordComparator);
				assert index >= 0 && index < entries.uniqueWords.size();
				out.writeInt(index);
			}
		}
	}

	// *************************************************************************
	// // DictionaryWriter extension

	/**
	 * {@inheritDoc}
	 * 
	 * Serializes a dictionary into v1 binary format.
	 */
	@Override
	public void write(OutputStream out, EntryList entries)
			throws IOException {
		// An existing DataOutputStream is reused rather than wrapped again; the stream is neither
		// flushed nor closed here.
		DataOutputStream dout = out instanceof DataOutputStream ? (DataOutputStream) out
				: new DataOutputStream(out);
		writeImpl(dout, entries);
	}

}
