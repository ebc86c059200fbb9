/*
 * Serializes a tagged text as indented XML by sending SAX events into a TransformerHandler that
 * writes to a character stream. The stream version of write drives the walk and leaves the markup
 * to subclasses through five hooks: startText first, then one writeParagraph, writeSentence or
 * writeToken call per item, then endText. Only the coarsest level the text has is walked:
 * paragraphs if there are any, otherwise sentences, otherwise tokens. The other overloads default
 * the charset to UTF-8 or open a file, then delegate.
 */
package org.zalnovik.ugtag.tagger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Set;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.zalnovik.ugtag.grammar.Tagset;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public abstract class AbstractTaggedXMLWriter implements TaggedTextWriter {

  /**
   * One attribute list with no attributes, shared by every subclass for elements written without
   * attributes, so nothing may add to it.
   */
  protected final static Attributes EMPTY_ATTR = new AttributesImpl();
  private String preferredExt;
  private Set<String> extensions;


  public AbstractTaggedXMLWriter(String prefExt, Set<String> allExt) {
    this.preferredExt = prefExt;
    this.extensions = allExt;
  }

  public String getDisplayName() {
    return getDisplayName(Locale.getDefault());
  }

  @Override
  public Set<String> getFileExtensions() {
    return extensions;
  }

  @Override
  public String getPreferredFileExtension() {
    return preferredExt;
  }

  /**
   * Sends the sequence to the handler as one characters event; an empty sequence still produces a
   * call, with a zero-length array.
   */
  protected static void writeCS(ContentHandler handler, CharSequence cs)
          throws SAXException {

    final String str = cs.toString();
    if (str.isEmpty()) {
      handler.characters(new char[0], 0, 0);
    } else {
      final char[] arr = str.toCharArray();
      handler.characters(arr, 0, arr.length);
    }
  }
  
  protected abstract void writeToken(ContentHandler handler, 
          Token token, 
          Tagset tagset) 
          throws SAXException;
  
  protected abstract void writeSentence(ContentHandler handler, 
          Sentence sent, 
          Tagset tagset) 
          throws SAXException;
  
  protected abstract void writeParagraph(ContentHandler handler, 
          Paragraph par, 
          Tagset tagset) 
          throws SAXException;
  
  protected abstract void startText(ContentHandler handler) 
          throws SAXException;
  
  protected abstract void endText(ContentHandler handler)
          throws SAXException;

  @Override
  public void write(TaggedText text, OutputStream stream, Tagset tagset, Charset charset) 
          throws IOException {
    // A null text fails here, before the stream is wrapped or anything is written.
    if (text == null)
      throw new NullPointerException();

    Writer writer = new OutputStreamWriter(stream, charset);
    try {

      StreamResult streamResult = new StreamResult(writer);
      SAXTransformerFactory tf = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
      TransformerHandler txHandler = tf.newTransformerHandler();
      Transformer serializer = txHandler.getTransformer();
      // The declared encoding is the same charset the OutputStreamWriter encodes with, so the XML
      // declaration matches the bytes.
      serializer.setOutputProperty("encoding", charset.name());
      serializer.setOutputProperty("indent", "yes");
      txHandler.setResult(streamResult);

      startText(txHandler);
      // With paragraphs present, tokens and sentences that lie in no paragraph are not written;
      // sentences are walked only when there are no paragraphs at all.
      if (text.getParagraphCount() > 0) {
        for (int i=0; i<text.getParagraphCount(); i++)
          writeParagraph(txHandler, text.getParagraph(i), tagset);

      } else if (text.getSentenceCount() > 0) {
        for (int i=0; i<text.getSentenceCount(); i++)
          writeSentence(txHandler, text.getSentence(i), tagset);

      } else if (text.getTokenCount() > 0) {
        for (int i=0; i<text.getTokenCount(); i++)
          writeToken(txHandler, text.getToken(i), tagset);
      }
      endText(txHandler);

    } catch (TransformerConfigurationException ex) {
      // Configuration and SAX failures both surface as IOException, with the original as cause.
      throw new IOException(ex);
    } catch (SAXException ex) {
      throw new IOException(ex);
    } finally {
      if (writer != null) {
        // Closing the writer flushes the buffered output and also closes the caller's stream.
        writer.close();
      }
    }
  }


  @Override
  public void write(TaggedText text, OutputStream stream, Tagset tagset) throws IOException {
    write(text, stream, tagset, Charset.forName("UTF-8"));
  }

  @Override
  public void write(TaggedText text, File path, Tagset tagset, Charset charset) throws IOException {
    FileOutputStream stream = new FileOutputStream(path);
    try {

      write(text, stream, tagset, charset);

    } finally {
      if (stream != null)
        stream.close();
    }
  }

  @Override
  public void write(TaggedText text, File path, Tagset tagset) throws IOException {
    write(text, path, tagset, Charset.forName("UTF-8"));
  }

}
