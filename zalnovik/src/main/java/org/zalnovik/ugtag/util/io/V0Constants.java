/*
 * Header bytes and description shared by the v0 binary reader and writer.
 */
package org.zalnovik.ugtag.util.io;

interface V0Constants {

  byte[] HEADER = {0x01, 0x01, 0x01, 0x01};
  String DESCRIPTION = "v0 binary format";
}
