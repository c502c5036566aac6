/*
 * Decoder that accepts File sources and wraps each one unchanged in a FileResourceHolder; width,
 * height and options play no part.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileResourceDecoder implements DataDecoder {
  @Override
  public final boolean handles(Object source, DecodeOptions options)
      throws IOException {
    // A non-File source fails this cast with ClassCastException rather than returning false.
    File file = (File) source;
    return true;
  }

  @Override
  public final ResourceHolder decode(
      Object source, int width, int height, DecodeOptions options) throws IOException {
    File data = (File) source;
    return new FileResourceHolder(data);
  }
}
