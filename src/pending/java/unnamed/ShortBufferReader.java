package unnamed;

import java.nio.ByteBuffer;

public class ShortBufferReader {
  public ByteBuffer buffer;
  public int offset;
  public int position;
  public int limit;

  /**
   * Makes sure the shared UTF-8 codec exists.
   */
  public ShortBufferReader() {
      if (Utf8Codec.INSTANCE == null) {
          Utf8Codec.INSTANCE = new Utf8Codec();
      }
  }



  // Reads the short at the given offset from the start position, or 0 when it lies past the limit.
  public final int getShortAt(int offset) {
    // Only the relative offset is checked against limit, so limit is measured from this.offset,
    // not from the buffer start.
    return offset < limit ? buffer.getShort(this.offset + offset) : 0;
  }

}
