/*
 * Static registry that maps short format keys to shared reader and writer instances, created once
 * when the class loads, so every lookup returns the same instance. The reader keys include csv2
 * and xml, which have no writer, and an unknown key yields null.
 */
package org.zalnovik.ugtag.util.io;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class IOFactory {

  private static final Map<String, DictionaryReader> readerMap = new HashMap<>();
  private static final Map<String, DictionaryWriter> writerMap = new HashMap<>();

  static {
    readerMap.put("v0", new V0DictionaryReader());
    readerMap.put("v1", new V1DictionaryReader());
    readerMap.put("csv", new CSVDictionaryReader());
    readerMap.put("csv2", new CSV2DictionaryReader());
    readerMap.put("xml", new XMLDictionaryReader());

    writerMap.put("v0", new V0DictionaryWriter());
    writerMap.put("v1", new V1DictionaryWriter());
    writerMap.put("csv", new CSVDictionaryWriter());
  }

  private IOFactory() {
  }

  /**
   * Callers get a read-only view, so the registry cannot be changed from outside.
   */
  public static Set<String> getReaderKeys() {
    return Collections.unmodifiableSet(readerMap.keySet());
  }

  public static DictionaryReader getReader(String key) {
    return readerMap.get(key);
  }

  public static Set<String> getWriterKeys() {
    return Collections.unmodifiableSet(writerMap.keySet());
  }

  public static DictionaryWriter getWriter(String key) {
    return writerMap.get(key);
  }
}
