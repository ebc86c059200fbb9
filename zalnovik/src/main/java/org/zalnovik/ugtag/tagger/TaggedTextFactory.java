/*
 * Creates tagged texts and writes them out through a registry of named writers. A static block
 * fills it with an XCES writer under "xces" and an MTE writer under "mte", the default key. Every
 * write overload looks the writer up by key and throws IOException for an unknown key. When no
 * charset is given it uses UTF-8. The File forms open a stream, delegate to the stream form and
 * close the stream.
 */
package org.zalnovik.ugtag.tagger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.TreeMap;

import org.zalnovik.ugtag.grammar.Tagset;
import org.zalnovik.ugtag.text.RawText;

public final class TaggedTextFactory
{
    private static final String MTE_WRITER_KEY = "mte";

    /**
     * There is one writer instance per key, shared by every call. TreeMap keeps keys sorted, so
     * iteration gives mte then xces.
     */
    private static final TreeMap<String, TaggedTextWriter> writerMap = new TreeMap<String, TaggedTextWriter>();

    static
    {
        writerMap.put("xces", new XCESTextWriter());
        writerMap.put(MTE_WRITER_KEY, new MTETextWriter());
    }

    private TaggedTextFactory() {}


    public static TaggedText newTaggedText(RawText text)
    {
        return new DefaultTaggedText(text);
    }


    public static Set<String> getSupportedWriters()
    {
        // Returns the map's own key set view, not a copy.
        return writerMap.keySet();
    }


    public static String getDefaultWriterKey()
    {
        return MTE_WRITER_KEY;
    }

    public static String getPreferredFileExtension(String writerKey)
    {
        TaggedTextWriter writer = writerMap.get(writerKey);
        // Returns null for an unknown key, where write throws an exception.
        return (writer != null) ? writer.getPreferredFileExtension() : null;
    }


    public static void write(TaggedText tt, OutputStream out, String writerKey,
            Tagset tagset, Charset charset) throws IOException
    {
        TaggedTextWriter writer = writerMap.get(writerKey);
        if (writer == null)
            throw new IOException("Unsupported file format: " + writerKey);
        writer.write(tt, out, tagset, charset);
    }

    /**
     * The argument order here is tagset before writerKey, unlike the other overloads.
     */
    public static void write(TaggedText tt, OutputStream out, Tagset tagset, String writerKey) throws IOException
    {
        write(tt, out, writerKey, tagset, Charset.forName("UTF-8"));
    }

    public static void write(TaggedText tt, File file, String writerKey,
            Tagset tagset, Charset charset) throws IOException
    {
        // The finally block closes the stream whether writing succeeds or throws.
        FileOutputStream out = new FileOutputStream(file);
        try
        {
            write(tt, out, writerKey, tagset, charset);
        }
        finally
        {
            if (out != null)
                out.close();
        }
    }

    public static void write(TaggedText tt, File file, String writerKey,
                    Tagset tagset) throws IOException
    {
        write(tt, file, writerKey, tagset, Charset.forName("UTF-8"));
    }
}
