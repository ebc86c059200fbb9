package org.zalnovik.ugtag.text;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;

import org.zalnovik.common.io.TextIO;

/**
 * Reads the texts to tag. A text is read as it is in every format: in xml
 * input the tokenizer keeps the markup as verbatim tokens. A text with a BOM
 * is decoded in the BOM's charset, and the BOM is left out.
 */
public final class RawTextFactory
{
    private static final String TEXT_READER_KEY = "text";

    private static final Set<String> supportedReaders = Collections.unmodifiableSet(
                    org.zalnovik.common.collections.Collections.newStringSet(new String[]{TEXT_READER_KEY, "xml"}));

    private RawTextFactory() {}


    public static Set<String> getSupportedReaders()
    {
        return supportedReaders;
    }


    public static String getDefaultReaderKey()
    {
        return TEXT_READER_KEY;
    }


    public static RawText read(File file, String readerKey, Charset charset) throws IOException
    {
        // The key is checked before any file access, so an unknown format fails without reading
        // anything.
        if (!supportedReaders.contains(readerKey))
            throw new IOException("Unsupported file format: " + readerKey);
        final byte[] bytes = Files.readAllBytes(file.toPath());
        // The BOM is detected on the bytes already in memory, so the file is read only once.
        final Charset bomCharset = TextIO.guessCharsetFromBOM(new ByteArrayInputStream(bytes));
        final String text = new String(bytes, bomCharset != null ? bomCharset : charset);
        // With a BOM, the first decoded character is the BOM and is left out. Without one, the
        // whole text is decoded in the given charset.
        return new RawText(bomCharset != null ? text.substring(1) : text);
    }
}
