/*
 * Writes a tagged text as MTE-style XML: a text element with id and lang attributes around a body,
 * then p, s and per-token elements. Words and numbers become w elements, punctuation and
 * unrecognized tokens c elements, each with lemma and ana attributes when an interpretation
 * exists. Whitespace tokens produce no output, and verbatim tokens pass through as text.
 */
package org.zalnovik.ugtag.tagger;

import java.util.Locale;

import org.zalnovik.common.collections.Collections;
import org.zalnovik.ugtag.grammar.Tagset;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

class MTETextWriter extends AbstractTaggedXMLWriter {

  private static final String I18N_DISPLAY_NAME = 
      MTETextWriter.class.getSimpleName() + ".displayName";
  
  /**
   * Shared and never filled here, so every p and s element is written without attributes.
   */
  private AttributesImpl paragraphAttr = new AttributesImpl();
  
  private AttributesImpl sentenceAttr = new AttributesImpl();

  
  public MTETextWriter() {
    // "xml" is the preferred extension; "mte" is also accepted.
    super("xml", Collections.newStringSet(new String[]{"xml", "mte"}));
  }

  @Override
  public String getDisplayName(Locale locale) {
    return I18N.getString(locale, I18N_DISPLAY_NAME);
  }

  private void writeToken(ContentHandler handler, 
          Token token,
          Interpretation interp, 
          Tagset tagset) 
          throws SAXException {

    final AttributesImpl tokenAttr = new AttributesImpl();
    // With no interpretation the element has no attributes; ana holds the tag as the tagset
    // renders it.
    if (interp != null) {
      tokenAttr.addAttribute("", "", "lemma", "CDATA", interp.getLemma().toString());
      tokenAttr.addAttribute("", "", "ana", "CDATA", tagset.tagToString(interp.getTag()));
    }

    switch (token.getKind()) {
      case WORD:
      case NUMBER:
        handler.startElement("", "", "w", tokenAttr);
        writeCS(handler, token);
        handler.endElement("", "", "w");
        break;
      case PUNCTUATION:
      case UNRECOGNIZED:
        handler.startElement("", "", "c", tokenAttr);
        writeCS(handler, token);
        handler.endElement("", "", "c");
        break;
      case WHITESPACE:
        break;
      // Verbatim text goes out as character data between newlines, so the serializer escapes any
      // markup inside it.
      case VERBATIM:
        writeCS(handler, "\n");
        writeCS(handler, token);
        writeCS(handler, "\n");
        break;
      default:
        assert false;
    }
  }

  @Override
  protected void writeToken(ContentHandler handler,
          Token token,
          Tagset tagset)
          throws SAXException {
    
    // A word with two interpretations becomes a w_ element holding two w elements, each repeating
    // the token text with its own lemma and ana.
    if (token.getInterpretationCount() > 1) {
      handler.startElement("", "", "w_", EMPTY_ATTR);
      for (int i=0; i<token.getInterpretationCount(); i++)
        writeToken(handler, token, token.getInterpretation(i), tagset);
      handler.endElement("", "", "w_");
    } else if (token.getInterpretationCount() == 1) {
      writeToken(handler, token, token.getInterpretation(0), tagset);
    } else if (token.getInterpretationCount() == 0) {
      writeToken(handler, token, null, tagset);
    }
  }

  @Override
  protected void writeSentence(ContentHandler handler, 
          Sentence sentence, 
          Tagset tagset)
          throws SAXException {

    handler.startElement("", "", "s", sentenceAttr);

    for (int i=0; i<sentence.getTokenCount(); i++)
      writeToken(handler, sentence.getToken(i), tagset);

    handler.endElement("", "", "s");
  }

  @Override
  protected void writeParagraph(ContentHandler handler, 
          Paragraph para, 
          Tagset tagset)
          throws SAXException {

    handler.startElement("", "", "p", paragraphAttr);
        
    // Only the paragraph's sentences are walked, so its tokens that lie in no sentence are not
    // written.
    for (int i=0; i<para.getSentenceCount(); i++)
      writeSentence(handler, para.getSentence(i), tagset);

    handler.endElement("", "", "p");
  }

  @Override
  protected void startText(ContentHandler handler) 
          throws SAXException {
    
    final AttributesImpl textAttr = new AttributesImpl();
    textAttr.addAttribute("", "", "id", "CDATA", "text");
    textAttr.addAttribute("", "", "lang", "CDATA", "uk");
    
    // startDocument must precede the first element; endText closes body and text in reverse order,
    // then ends the document.
    handler.startDocument();
    handler.startElement("", "", "text", textAttr);
    handler.startElement("", "", "body", EMPTY_ATTR);
  }
  
  @Override
  protected void endText(ContentHandler handler)
          throws SAXException {
    handler.endElement("", "", "body");
    handler.endElement("", "", "text");
    handler.endDocument();
  }
}
