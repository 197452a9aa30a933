/*
 * Stand-in for the binary ("headed") model format of the native scoring library idmsjni, as the
 * DB2 stand-in stores models in a BLOB column and IDMJScoringInterface.loadHeadedModel reads them.
 *
 * Layout: bytes 0-3 the marker "PMML", bytes 4-7 the length n of the PMML text in bytes
 * (big-endian), bytes 8-9 the model type code (big-endian, read by RecordScorer as
 * 256*b[8]+b[9]), then the n bytes of the PMML text in UTF-8.
 */
package stubs.idmsjni;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class HeadedModel {

  /** Model type code of a tree classification model. */
  public static final int TREE_CLASSIFICATION = 0x04;
  /** Model type code of a clustering model. */
  public static final int CLUSTERING = 0x0A;
  /** Model type code of a regression model. */
  public static final int REGRESSION = 0x12;

  /** Length of the header in bytes. */
  public static final int HEADER_LENGTH = 10;

  private static final byte[] MARKER = {'P', 'M', 'M', 'L'};

  private HeadedModel() {
  }

  /** Returns the headed model holding the given PMML text under the given type code. */
  public static byte[] wrap(int typeCode, String pmml) {
    byte[] text = pmml.getBytes(StandardCharsets.UTF_8);
    return ByteBuffer.allocate(HEADER_LENGTH + text.length)
        .put(MARKER).putInt(text.length).putShort((short) typeCode).put(text).array();
  }

  /** Returns the model type code of a headed model. */
  public static int typeCode(byte[] headedModel) {
    check(headedModel);
    return ByteBuffer.wrap(headedModel, 8, 2).getShort() & 0xFFFF;
  }

  /** Returns the PMML text of a headed model. */
  public static String pmml(byte[] headedModel) {
    check(headedModel);
    int length = ByteBuffer.wrap(headedModel, 4, 4).getInt();
    if (length < 0 || length > headedModel.length - HEADER_LENGTH) {
      throw new IllegalArgumentException("headed model: the PMML length " + length
          + " does not fit the " + headedModel.length + " bytes given");
    }
    return new String(headedModel, HEADER_LENGTH, length, StandardCharsets.UTF_8);
  }

  private static void check(byte[] headedModel) {
    if (headedModel == null || headedModel.length < HEADER_LENGTH) {
      throw new IllegalArgumentException("headed model: " + (headedModel == null ? "none" : headedModel.length + " bytes")
          + " given, a header takes " + HEADER_LENGTH);
    }
    for (int i = 0; i < MARKER.length; i++) {
      if (headedModel[i] != MARKER[i]) {
        throw new IllegalArgumentException("headed model: the header does not start with \"PMML\"");
      }
    }
  }
}
