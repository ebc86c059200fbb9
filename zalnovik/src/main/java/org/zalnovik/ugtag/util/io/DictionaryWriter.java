/*
 * Base class for dictionary format writers. Its file and path overloads open a FileOutputStream,
 * pass it to the abstract stream method, and close the file even on failure.
 */
package org.zalnovik.ugtag.util.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.zalnovik.ugtag.util.dict.EntryList;

public abstract class DictionaryWriter {

  private String description;

  protected DictionaryWriter(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public abstract void write(OutputStream stream, EntryList list) throws IOException;

  public void write(File file, EntryList list) throws IOException {
    // An existing file is truncated before writing starts.
    FileOutputStream stream = new FileOutputStream(file);
    try {
      write(stream, list);
    } finally {
      stream.close();
    }
  }

  public void write(String file, EntryList list) throws IOException {
    write(new File(file), list);
  }

}
