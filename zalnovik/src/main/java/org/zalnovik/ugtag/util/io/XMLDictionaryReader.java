/*
 * Builds an EntryList from XML shaped as a dictionary root holding entry elements, each with tag,
 * lemma and word children, using a SAX parser. The Handler keeps a stack of open element names so
 * that each element may appear only directly inside its expected parent; any other element name
 * fails. Text is gathered between a child's start and end tags and stored as that field of the
 * current entry. When an entry closes, all three fields must be set, and the entry is added. A
 * SAXException from the parse or from the checks is rethrown as an IOException.
 */
package org.zalnovik.ugtag.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import org.zalnovik.common.xml.DOM;
import org.zalnovik.ugtag.util.dict.EntryList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLDictionaryReader extends DictionaryReader {

	private static class Handler extends DefaultHandler {

		private static final String TAG_ROOT = "dictionary";

		private static final String TAG_ENTRY = "entry";

		private static final String TAG_TAG = "tag";

		private static final String TAG_LEMMA = "lemma";

		private static final String TAG_WORD = "word";

		/**
		 * Target list filled in place as each entry element ends.
		 */
		private EntryList entries;

		/**
		 * The current entry's tag, lemma and word; each stays null until its child element has
		 * ended.
		 */
		private String tag;

		private String lemma;

		private String word;

		/** Accumulator of the content between element tags */
		private StringBuilder value = new StringBuilder();

		/** A minimal stack used for validation of the XML structure */
		private Stack<String> elementStack = new Stack<String>();

		public Handler(EntryList entries) {
			this.entries = entries;
		}

		// *********************************************************************
		// //	ContentHandler

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// SAX may split one text run across several calls, so chunks are appended rather than
			// assigned.
			value.append(ch, start, length);
		}

		@Override
		public void startDocument() throws SAXException {
			// Clears any state left from an earlier parse so a reused handler starts empty.
			tag = word = lemma = null;
			value.setLength(0);
			elementStack.clear();
		}

		@Override
		public void endDocument() throws SAXException {}

		@Override
		public void startElement(
				String namespaceURI,
				String localName,
				String qName,
				Attributes atts) throws SAXException {

			if (qName.equals(TAG_ROOT)) {
				if (!elementStack.isEmpty())
					throw new SAXException();
				elementStack.push(qName);
			}
			else if (qName.equals(TAG_ENTRY)) {
				if (elementStack.isEmpty() ||
					!elementStack.peek().equals(TAG_ROOT))
					throw new SAXException();
				// Clearing the previous entry's values makes a missing child fail at the entry's
				// end instead of reusing the last entry's value.
				tag = word = lemma = null;
				elementStack.push(qName);
			}
			else if (qName.equals(TAG_TAG) ||
					 qName.equals(TAG_LEMMA) ||
					 qName.equals(TAG_WORD)) {
				if (elementStack.isEmpty() ||
					!elementStack.peek().equals(TAG_ENTRY))
					throw new SAXException();
				// Resetting here drops whitespace collected between elements, so the value holds
				// only this element's text.
				value.setLength(0);
				elementStack.push(qName);
			}
			else {
				throw new SAXException();
			}
		}

		@Override
		public void endElement(
				String namespaceURI,
				String localName,
				String qName) throws SAXException {

			if (qName.equals(TAG_ROOT)) {
				if (elementStack.isEmpty())
					throw new SAXException();
				elementStack.pop();
			}
			else if (qName.equals(TAG_ENTRY)) {
				if (elementStack.isEmpty() ||
					!elementStack.peek().equals(TAG_ENTRY))
					throw new SAXException();
				// If a child appears twice, the later one wins: tag A then tag B leaves tag as
				// "B".
				if (tag == null || lemma == null || word == null)
					throw new SAXException();
				entries.add(tag, lemma, word);
				elementStack.pop();
			}
			else if (qName.equals(TAG_TAG)) {
				if (elementStack.isEmpty() ||
					!elementStack.peek().equals(TAG_TAG))
					throw new SAXException();
				// The text is stored untrimmed, so whitespace inside the element is kept.
				tag = value.toString();
				elementStack.pop();
			}
			else if (qName.equals(TAG_LEMMA)) {
				if (elementStack.isEmpty() ||
					!elementStack.peek().equals(TAG_LEMMA))
					throw new SAXException();
				lemma = value.toString();
				elementStack.pop();
			}
			else if (qName.equals(TAG_WORD)) {
				if (elementStack.isEmpty() ||
					!elementStack.peek().equals(TAG_WORD))
					throw new SAXException();
				word = value.toString();
				elementStack.pop();
			}
			else {
				throw new SAXException();
			}
		}

	}

	public XMLDictionaryReader() {
		super("XML");
	}

	// *************************************************************************
	// //	DictionaryReader extension

	/**
	 * {@inheritDoc}
	 * 
	 * Deserializes a dictionary from XML format.
	 */
	@Override
	public void read(InputStream in, EntryList entries) throws IOException {
		try {
			DOM.getSAXParser().parse(in, new Handler(entries));
		}
		catch (SAXException ex) {
			// The SAXException is kept as the cause, so callers only need to handle IOException.
			throw new IOException(ex);
		}
	}

}
