/*
 * Media3 renderer that reads samples ahead of the playback position and turns each 16-byte sample
 * into three floats. It passes those floats, with a stream-relative time, to the FloatSink set
 * through message type 8. A position reset or a call to G flushes that sink.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends androidx.media3.exoplayer.BaseRenderer {

  public final DecoderInputBuffer inputBuffer;
  public final ParsableByteArray scratch;
  public long lastTimeUs;
  /**
   * Set only by n for message type 8; while it is null, samples are still read and then discarded.
   */
  public FloatSink cameraMotionListener;

  public CameraMotionRenderer() {
    super(6);
    inputBuffer = new DecoderInputBuffer(1);
    scratch = new ParsableByteArray();
  }

  @Override
  public final void I(long positionUs, boolean joining, boolean mayRenderStartOfStream) {
    // The minimum value lets the loop in g start reading again from the new position.
    lastTimeUs = Long.MIN_VALUE;
    FloatSink cameraMotionListener = this.cameraMotionListener;
    if (cameraMotionListener != null) {
      cameraMotionListener.flush();
    }
  }

  @Override
  public final void G() {
    FloatSink cameraMotionListener = this.cameraMotionListener;
    if (cameraMotionListener != null) {
      cameraMotionListener.flush();
    }
  }

  @Override
  public final void g(long positionUs, long elapsedRealtimeUs) {
    // Reads while h() is false and the last sample lies within 100000 µs of the position; for
    // example, at positionUs 2,000,000 it reads until a sample at or past 2,100,000.
    while (!h() && lastTimeUs < positionUs + 100000L) {
      inputBuffer.clear();
      FormatHolder formatHolder = this.c_3;
      formatHolder.clear();
      // Ends this call when P returns anything other than -4 or the sample is end of stream;
      // lastTimeUs then keeps the time of the previous sample.
      if (P(formatHolder, inputBuffer, 0) != -4 || inputBuffer.isEndOfStream()) {
        return;
      }

      lastTimeUs = inputBuffer.timeUs;
      // isAfterStream is true when the sample time is below l_2; such samples still advance
      // lastTimeUs but are not delivered.
      boolean isAfterStream = lastTimeUs < l_2;
      if (cameraMotionListener != null && !isAfterStream) {
        inputBuffer.flip();
        ByteBuffer floatBuffer = this.inputBuffer.data;
        float[] rotation = parseMetadata(floatBuffer);
        if (rotation != null) {
          FloatSink cameraMotionListener = this.cameraMotionListener;
          // The delivered time is the sample time minus k.
          cameraMotionListener.putFloats(lastTimeUs - k, rotation);
        }
      }
    }
  }

  @Override
  public final void n(int messageType, Object message) throws ExoPlaybackException {
    if (messageType == 8) {
      cameraMotionListener = (FloatSink) message;
    }
  }

  @Override
  public final int b(androidx.media3.common.Format format) {
    // Only the camera-motion MIME type gets a non-zero first argument; every other format gets all
    // zeros.
    return "application/x-camera-motion".equals(format.n)
        ? androidx.media3.exoplayer.RendererCapabilities.create(4, 0, 0, 0)
        : androidx.media3.exoplayer.RendererCapabilities.create(0, 0, 0, 0);
  }

  @Override
  public final boolean isReady() {
    // Always reports ready, so this renderer never holds back playback.
    return true;
  }

  @Override
  public final String getName() {
    return "CameraMotionRenderer";
  }

  private float[] parseMetadata(ByteBuffer buffer) {
    // Any size other than exactly 16 returns null, and the sample is skipped.
    if (buffer.remaining() != 16) {
      return null;
    }
    byte[] byteData = buffer.array();
    int byteLimit = buffer.limit();
    scratch.reset(byteLimit, byteData);
    // Skips the first 4 bytes and then reads bytes 4–15 as three little-endian floats.
    scratch.setPosition(buffer.arrayOffset() + Float.BYTES);
    float[] floatData = new float[3];
    for (int i = 0; i < 3; i++) {
      floatData[i] = Float.intBitsToFloat(scratch.readLittleEndianInt());
    }
    return floatData;
  }
}
