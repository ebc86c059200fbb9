/*
 * Writes a tagged text as XCES-style XML by emitting SAX events to a ContentHandler, filling in
 * the hooks of AbstractTaggedXMLWriter. The output nests as text/body, then a chunk of type p per
 * paragraph and a chunk of type s per sentence. Each non-whitespace token becomes a tok holding
 * orth and one lex (base, ctag) per interpretation. Whitespace tokens are dropped, and verbatim
 * tokens go to writeCS on their own lines.
 */
package org.zalnovik.ugtag.tagger;

import java.util.Locale;

import org.zalnovik.common.collections.Collections;
import org.zalnovik.ugtag.grammar.Tagset;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

class XCESTextWriter extends AbstractTaggedXMLWriter
{

    /**
     * Resource key "XCESTextWriter.displayName", looked up per locale in getDisplayName.
     */
    private static final String I18N_DISPLAY_NAME = XCESTextWriter.class.getSimpleName() + ".displayName";

    /**
     * Built once and shared by every call; each carries only the chunk type attribute, s or p.
     */
    private static final Attributes SENTENCE_ATTR;
    private static final Attributes PARAGRAPH_ATTR;

    static
    {
        AttributesImpl attr = new AttributesImpl();
        attr.addAttribute("", "", "type", "CDATA", "s");
        SENTENCE_ATTR = attr;

        attr = new AttributesImpl();
        attr.addAttribute("", "", "type", "CDATA", "p");
        PARAGRAPH_ATTR = attr;
    }


    public XCESTextWriter()
    {
        // Passes "xml" and the extension set {xml, xces} to the base class.
        super("xml", Collections.newStringSet(new String[]{"xml", "xces"}));
    }


    public String getDisplayName(Locale locale)
    {
        return I18N.getString(locale, I18N_DISPLAY_NAME);
    }


    private void writeInterpretation(ContentHandler handler, Interpretation interp, Tagset tagset) throws SAXException
    {
        handler.startElement("", "", "lex", EMPTY_ATTR);

        handler.startElement("", "", "base", EMPTY_ATTR);
        writeCS(handler, interp.getLemma());
        handler.endElement("", "", "base");

        handler.startElement("", "", "ctag", EMPTY_ATTR);
        // The ctag text depends on which Tagset is passed in, since that tagset turns the Tag into
        // a string.
        writeCS(handler, tagset.tagToString(interp.getTag()));
        handler.endElement("", "", "ctag");

        handler.endElement("", "", "lex");
    }


    @Override
    protected void writeToken(ContentHandler handler, Token token, Tagset tagset) throws SAXException
    {
        // VERBATIM tokens are passed to writeCS between newline characters, outside any tok
        // element.
        if(token.getKind() == Token.Kind.VERBATIM)
        {
            writeCS(handler, "\n");
            writeCS(handler, token);
            writeCS(handler, "\n");
        }
        else
        {
            // Whitespace tokens produce no output at all, so the original spacing is not kept.
            if(token.getKind() != Token.Kind.WHITESPACE)
            {
                handler.startElement("", "", "tok", EMPTY_ATTR);

                handler.startElement("", "", "orth", EMPTY_ATTR);
                writeCS(handler, token);
                handler.endElement("", "", "orth");

                // Every interpretation is written in index order, not only the one at the
                // disambiguated index.
                for(int i = 0; i < token.getInterpretationCount(); i++)
                {
                    writeInterpretation(handler, token.getInterpretation(i),
                        tagset);
                }
                handler.endElement("", "", "tok");
            }
        }
    }


    @Override
    protected void writeSentence(ContentHandler handler, Sentence sentence, Tagset tagset) throws SAXException
    {
        handler.startElement("", "", "chunk", SENTENCE_ATTR);
        
        for(int i = 0; i < sentence.getTokenCount(); i++)
            writeToken(handler, sentence.getToken(i), tagset);
        handler.endElement("", "", "chunk");
    }


    @Override
    protected void writeParagraph(ContentHandler handler, Paragraph para, Tagset tagset) throws SAXException
    {
        // A paragraph chunk wraps one sentence chunk per sentence, e.g. <chunk type="p"><chunk
        // type="s">…</chunk></chunk>.
        handler.startElement("", "", "chunk", PARAGRAPH_ATTR);

        for(int i = 0; i < para.getSentenceCount(); i++)
            writeSentence(handler, para.getSentence(i), tagset);
        handler.endElement("", "", "chunk");
    }


    @Override
    protected void startText(ContentHandler handler) throws SAXException
    {
        // The root attributes are fixed: id "text" and lang "uk" on every document.
        AttributesImpl textAttr = new AttributesImpl();
        textAttr.addAttribute("", "", "id", "CDATA", "text");
        textAttr.addAttribute("", "", "lang", "CDATA", "uk");

        // startDocument must come before the first element. endText closes body, text and the
        // document in reverse order, so the two calls must be paired.
        handler.startDocument();
        handler.startElement("", "", "text", textAttr);
        handler.startElement("", "", "body", EMPTY_ATTR);
    }


    @Override
    protected void endText(ContentHandler handler) throws SAXException
    {
        handler.endElement("", "", "body");
        handler.endElement("", "", "text");
        handler.endDocument();
    }
}
