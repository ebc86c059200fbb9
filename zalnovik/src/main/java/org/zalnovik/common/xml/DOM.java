/*
 * Wraps the JAXP SAX factory so that callers handle a single checked exception: a
 * ParserConfigurationException is rethrown wrapped in a SAXException.
 */
package org.zalnovik.common.xml;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public final class DOM {

    private DOM() {
    }

    /**
     * Returns a new SAX parser.
     */
    public static SAXParser getSAXParser() throws SAXException {
        try {
            return SAXParserFactory.newInstance().newSAXParser();
        } catch (ParserConfigurationException ex) {
            throw new SAXException(ex);
        }
    }
}
