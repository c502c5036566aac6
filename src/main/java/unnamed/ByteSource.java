/*
 * Declares a closeable, sequential byte reader: callers check remaining bytes, read single bytes,
 * byte ranges or into a ByteBuffer, skip, slice, copy to a stream, and mark or reset a position
 * where markSupported allows.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface ByteSource extends Closeable {

  int remaining();

  ByteSource slice(int length);

  int readUnsignedByte();

  void readBytes(int bufferOffset, int length, byte[] buffer);

  void readInto(ByteBuffer byteBuffer);

  void skipBytes(int length);

  void writeTo(OutputStream outputStream, int length) throws IOException;

  void mark();

  boolean markSupported();

  void reset();
}
