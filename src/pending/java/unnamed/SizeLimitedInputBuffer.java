/*
 * DecoderInputBuffer that batches several unencrypted samples into one buffer. appendFrom copies
 * each sample's bytes in and takes the timestamp and key-frame flag from the first sample. It
 * refuses further samples once maxSampleCount is reached or when the data would pass 3072000
 * bytes. clear resets the sample count together with the base state, so the buffer can be filled
 * again.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;

public final class SizeLimitedInputBuffer extends DecoderInputBuffer {
    public long lastSampleTimeUs;
    public int sampleCount;
    public int maxSampleCount;

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    public final boolean appendFrom(DecoderInputBuffer inputBuffer) {
        // Encrypted, supplemental-data and end-of-stream buffers are rejected with
        // IllegalArgumentException and are never batched.
        Preconditions.checkArgument(!inputBuffer.isEncrypted());
        Preconditions.checkArgument(!inputBuffer.hasSupplementalData());
        Preconditions.checkArgument(!inputBuffer.isEndOfStream());
        // Limits are checked only once a sample is present, so the first sample is always
        // accepted, even if it alone exceeds 3072000 bytes or maxSampleCount is 0.
        if (hasSamples()) {
            int i = this.sampleCount;
            if (i >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer byteBuffer = inputBuffer.data;
            if (byteBuffer != null) {
                ByteBuffer byteBuffer2 = this.data;
                // With 3,000,000 bytes already written and a 100,000-byte sample, the total of
                // 3,100,000 exceeds the limit, so false is returned and nothing is copied.
                if (byteBuffer2 != null && byteBuffer2.position() + byteBuffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int i2 = this.sampleCount;
        this.sampleCount = i2 + 1;
        if (i2 == 0) {
            this.timeUs = inputBuffer.timeUs;
            if (inputBuffer.isKeyFrame()) {
                // The batch is marked as a key frame only when its first sample is one.
                setFlags(1);
            }
        }
        ByteBuffer byteBuffer3 = inputBuffer.data;
        if (byteBuffer3 != null) {
            // ensureSpaceForWrite grows data when needed, so data is non-null for the put.
            ensureSpaceForWrite(byteBuffer3.remaining());
            this.data.put(byteBuffer3);
        }
        // Records the latest sample's time, so a batch spans from timeUs to lastSampleTimeUs.
        this.lastSampleTimeUs = inputBuffer.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public SizeLimitedInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
