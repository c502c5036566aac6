package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

public final class TrimmingAudioProcessor extends androidx.media3.common.audio.BaseAudioProcessor {
    public byte[] endBuffer;
    public int endBufferFilled;
    public int trimEndFrames;
    public int trimStartFrames;
    public boolean active;
    public int remainingSkipBytes;
    public long trimmedFrames;


    @Override
    public final AudioProcessor.a a(AudioProcessor.a inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Formats rejected by gse.G throw and leave active unchanged.
        if (!gse.G(inputAudioFormat.c)) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        } else {
            // Tells b() to size the buffers from the current trim lengths.
            active = true;
            return this.trimStartFrames == 0 && this.trimEndFrames == 0 ? AudioProcessor.a.e : inputAudioFormat;
        }
    }

    @Override
    public final void b() {
        if (this.active) {
            this.active = false;
            // Frames become bytes via b_3.d, e.g. 2 frames at 4 bytes each gives an 8-byte
            // endBuffer.
            int trimEndBytes = this.trimEndFrames * b_3.d;
            this.endBuffer = new byte[trimEndBytes];
            this.remainingSkipBytes = this.trimStartFrames * b_3.d;
        }

        this.endBufferFilled = 0;
    }

    @Override
    public final void c() {
        if (active) {
            // Bytes still held back here are counted as trimmed rather than output.
            if (endBufferFilled > 0) {
                trimmedFrames += (long)(endBufferFilled / b_3.d);
            }
            endBufferFilled = 0;
        }
    }

    @Override
    public final boolean d() {
         // Not ended while held-back bytes remain.
         return super.d() && endBufferFilled == 0;
    }

    @Override
    public final ByteBuffer e() {
        if (super.d() && endBufferFilled > 0) {
            l(endBufferFilled).put(endBuffer, 0, endBufferFilled)
                    .flip();
            endBufferFilled = 0;
        }
        return super.e();
    }

    @Override
    public final void f(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;

        if ( remaining == 0 ) {
            return;

        }

        // Drop pending start bytes by advancing the position of the input buffer.
        int trimBytes = Math.min(remaining ,remainingSkipBytes);
        trimmedFrames += trimBytes / b_3.d;
        remainingSkipBytes -= trimBytes;
        inputBuffer.position(position + trimBytes);
        if ( remainingSkipBytes >0 ) {
            // Skipping isn't done yet.
            return;
        }

        // Output everything except the last bytes, which are held back in endBuffer for end trimming.
        int endBufferSize = remaining - trimBytes;
        // Only bytes beyond endBuffer's capacity can be released, e.g. 8 held + 12 new - 8
        // capacity = 12 bytes.
        int outputSize = endBufferFilled + endBufferSize - endBuffer.length;
        ByteBuffer output = l(outputSize);

        // Oldest held bytes go out first, keeping the stream in order.
        int endBufferToOutput = gse.h(outputSize, 0, endBufferFilled);
        output.put(endBuffer, 0, endBufferToOutput);

        int endBufferInputSize = gse.h(outputSize - endBufferToOutput, 0, endBufferSize);
        // The limit is narrowed so put copies only endBufferInputSize bytes; it is restored before
        // the rest is read.
        inputBuffer.limit(inputBuffer.position() + endBufferInputSize);
        output.put(inputBuffer);

        // Move the held-back bytes to the front of endBuffer and refill it from inputBuffer.
        inputBuffer.limit(limit);
        endBufferSize -= endBufferInputSize;
        endBufferFilled -= endBufferToOutput;

        // Shift the still-held bytes to the front before appending new ones.
        System.arraycopy(endBuffer, endBufferToOutput, endBuffer, 0, endBufferFilled);

        inputBuffer.get(endBuffer, endBufferFilled, endBufferSize);
        endBufferFilled += endBufferSize;
        output.flip();

    }

    @Override
    public final long j(long duration) {
        long trimFrames = trimEndFrames + trimStartFrames;
        // Never negative, even if more frames are trimmed than the duration covers.
        return Math.max(0L, duration - gse.O(b_3.a, trimFrames));
    }

    @Override
    public final void k() {
        this.endBuffer = gse.b;
    }
}
