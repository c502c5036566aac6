/*
 * Token that writes a run of bytes from text, beginning at start, as 8-bit values. A 5-bit header
 * comes before the first byte, and for runs of 32 to 62 bytes another comes before the 32nd byte.
 */
package unnamed;

public final class RangeEncoder extends Token {
  public final short start;
  public final short length;

  public RangeEncoder(Token parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void appendTo(BitBuffer out, byte[] text) {
    for (int i = 0; i < this.length; ++i) {
      int total = this.length;
      // For length 40, 31 then 31 go before byte 0, and 31 then 9 go before byte 31. For length
      // 70, 31 then 39 in 16 bits go first, with no second header.
      if (i == 0 || (i == 31 && total <= 62)) {
        out.appendBits(31, 5);
        if (total > 62) {
          out.appendBits(total - 31, 16);
        } else if (i == 0) {
          out.appendBits(Math.min(total, 31), 5);
        } else {
          out.appendBits(total - 31, 5);
        }
      }
      out.appendBits(text[start + i], 8);
    }
  }

  @Override
  public final String toString() {
    // The end shown is inclusive; for example, start 5 and length 3 print as <5::7>.
    return "<" + (int) start + "::" + (start + length - 1) + ">";
  }
}
