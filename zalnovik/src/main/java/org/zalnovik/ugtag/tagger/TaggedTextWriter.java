/*
 * Contract for output formats of a TaggedText. A writer gives a preferred file extension, the set
 * of accepted extensions and a display name via Displayable. Its write methods target a File or an
 * OutputStream, each with or without an explicit Charset.
 */
package org.zalnovik.ugtag.tagger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Set;

import org.zalnovik.common.util.Displayable;
import org.zalnovik.ugtag.grammar.Tagset;

public interface TaggedTextWriter extends Displayable
{
    String getPreferredFileExtension();

    Set<String> getFileExtensions();

    void write(TaggedText tt, File f, Tagset tagset, Charset charset)
                    throws IOException;

    void write(TaggedText tt, File f, Tagset tagset)
                throws IOException;

    void write(TaggedText tt, OutputStream os, Tagset tagset, Charset charset)
                throws IOException;

    void write(TaggedText tt, OutputStream os, Tagset tagset)
                throws IOException;
}
