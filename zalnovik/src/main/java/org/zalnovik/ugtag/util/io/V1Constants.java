/*
 * Header bytes and description that identify the v1 binary format.
 */
package org.zalnovik.ugtag.util.io;

interface V1Constants {

  byte[] HEADER = {0x01, 0x01, 0x01, 0x02};
  String DESCRIPTION = "v1 binary format (optimized for memory-mapping)";
}
