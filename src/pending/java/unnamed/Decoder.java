/*
 * Contract for a buffer-based decoder that hands out input buffers, takes filled ones back and
 * yields output buffers.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

public interface Decoder<I, O, E extends DecoderException> {
   I dequeueInputBuffer() throws E;

   void queueInputBuffer(InputBuffer inputBuffer) throws DecoderException;

   O dequeueOutputBuffer() throws E;

   void flush();

   void release();

   void setOutputStartTimeUs(long outputStartTimeUs);
}
