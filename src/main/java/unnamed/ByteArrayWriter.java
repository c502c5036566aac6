/*
 * Holds a fixed-size byte buffer plus a write position that starts at zero.
 */
package unnamed;

public final class ByteArrayWriter {

  public final byte[] data;

  public int position;

  public ByteArrayWriter(int size) {
    this.data = new byte[size];
    this.position = 0;
  }

}
