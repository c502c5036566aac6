/*
 * Decoder output buffer subclass that overrides only its release method.
 */
package unnamed;

import androidx.media3.decoder.DecoderOutputBuffer;

public final class UnimplementedStub extends DecoderOutputBuffer {
  @Override
  public final void release() {
    throw null;
  }
}
