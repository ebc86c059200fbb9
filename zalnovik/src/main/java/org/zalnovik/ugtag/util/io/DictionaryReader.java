/*
 * Base class for dictionary format readers, in which subclasses parse an InputStream into an
 * EntryList. The file, path and list-returning overloads all lead to that one abstract method. The
 * list-returning overloads start from a new EntryList with default capacities, while the others
 * add to the caller's list.
 */
package org.zalnovik.ugtag.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.zalnovik.ugtag.util.dict.EntryList;

public abstract class DictionaryReader {

  private String description;

  protected DictionaryReader(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public abstract void read(InputStream stream, EntryList list) throws IOException;

  public void read(File file, EntryList list) throws IOException {
    FileInputStream stream = new FileInputStream(file);
    try {
      read(stream, list);
    } finally {
      stream.close();
    }
  }

  public void read(String path, EntryList list) throws IOException {
    read(new File(path), list);
  }

  public EntryList read(InputStream stream) throws IOException {
    EntryList result = new EntryList();
    read(stream, result);
    return result;
  }

  public EntryList read(File file) throws IOException {
    EntryList result = new EntryList();
    read(file, result);
    return result;
  }

  public EntryList read(String path) throws IOException {
    EntryList result = new EntryList();
    read(path, result);
    return result;
  }
}
