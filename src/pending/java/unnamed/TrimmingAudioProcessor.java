/*
 * Media3 audio processor for linear PCM that skips a number of leading bytes and holds back the
 * newest bytes in endBuffer, adding skipped frames to trimmedFrames. onConfigure sets active, and
 * the next onFlush turns both trim lengths into byte counts using the input frame size. queueInput
 * then skips bytes, outputs those no longer among the newest endBuffer.length bytes and keeps the
 * rest. isEnded and getOutput deal with the held bytes before the processor reports that it has
 * ended.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Util;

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
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Formats rejected by Util.isEncodingLinearPcm throw and leave active unchanged.
        if (!Util.isEncodingLinearPcm(inputAudioFormat.encoding)) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        } else {
            // Tells onFlush() to size the buffers from the current trim lengths.
            active = true;
            // Returning NOT_SET when both trims are zero marks the processor inactive, so the
            // pipeline bypasses it; otherwise the format passes through unchanged.
            return this.trimStartFrames == 0 && this.trimEndFrames == 0 ? AudioProcessor.AudioFormat.NOT_SET : inputAudioFormat;
        }
    }

    @Override
    public final void onFlush() {
        if (this.active) {
            this.active = false;
            // Frames become bytes via inputAudioFormat.bytesPerFrame, e.g. 2 frames at 4 bytes each gives an 8-byte
            // endBuffer.
            int trimEndBytes = this.trimEndFrames * inputAudioFormat.bytesPerFrame;
            this.endBuffer = new byte[trimEndBytes];
            this.remainingSkipBytes = this.trimStartFrames * inputAudioFormat.bytesPerFrame;
        }

        // Runs on every flush and discards any held bytes, even when the buffers are not resized.
        this.endBufferFilled = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (active) {
            if (endBufferFilled > 0) {
                // Turns held bytes back into frames: 12 bytes at 4 bytes per frame add 3.
                trimmedFrames += (long)(endBufferFilled / inputAudioFormat.bytesPerFrame);
            }
            endBufferFilled = 0;
        }
    }

    @Override
    public final boolean isEnded() {
         // Held bytes keep the processor from reporting ended until getOutput has emitted them.
         return super.isEnded() && endBufferFilled == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        if (super.isEnded() && endBufferFilled > 0) {
            replaceOutputBuffer(endBufferFilled).put(endBuffer, 0, endBufferFilled)
                    .flip();
            endBufferFilled = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;

        if ( remaining == 0 ) {
            return;

        }

        // Drop pending start bytes by advancing the position of the input buffer.
        int trimBytes = Math.min(remaining ,remainingSkipBytes);
        trimmedFrames += trimBytes / inputAudioFormat.bytesPerFrame;
        remainingSkipBytes -= trimBytes;
        inputBuffer.position(position + trimBytes);
        if ( remainingSkipBytes >0 ) {
            // Skipping isn't done yet.
            return;
        }

        // Output everything except the last bytes, which are held back in endBuffer for end trimming.
        int endBufferSize = remaining - trimBytes;
        // outputSize is how many bytes can leave while endBuffer.length bytes stay held. With a
        // full 8-byte endBuffer and 6 new bytes, 8 + 6 - 8 = 6, and all 6 come from the oldest
        // held bytes. The 6 new bytes are then appended behind the 2 held bytes that remain. The
        // value can be negative while the buffer is still filling.
        int outputSize = endBufferFilled + endBufferSize - endBuffer.length;
        ByteBuffer output = replaceOutputBuffer(outputSize);

        int endBufferToOutput = Util.constrainValue(outputSize, 0, endBufferFilled);
        output.put(endBuffer, 0, endBufferToOutput);

        // Any further output comes from the front of the new input; narrowing the limit makes put
        // copy exactly that many bytes.
        int endBufferInputSize = Util.constrainValue(outputSize - endBufferToOutput, 0, endBufferSize);
        inputBuffer.limit(inputBuffer.position() + endBufferInputSize);
        output.put(inputBuffer);

        // Move the held-back bytes to the front of endBuffer and refill it from inputBuffer.
        inputBuffer.limit(limit);
        endBufferSize -= endBufferInputSize;
        endBufferFilled -= endBufferToOutput;

        System.arraycopy(endBuffer, endBufferToOutput, endBuffer, 0, endBufferFilled);

        inputBuffer.get(endBuffer, endBufferFilled, endBufferSize);
        endBufferFilled += endBufferSize;
        output.flip();

    }

    @Override
    public final long getDurationAfterProcessorApplied(long duration) {
        long trimFrames = trimEndFrames + trimStartFrames;
        // Subtracts both trims, converted from frames to microseconds at the input sample rate,
        // and clamps at zero for input shorter than the trims.
        return Math.max(0L, duration - Util.sampleCountToDurationUs(trimFrames, inputAudioFormat.sampleRate));
    }

    @Override
    public final void onReset() {
        // The end buffer stays empty until a later configure and flush size it again.
        this.endBuffer = Util.EMPTY_BYTE_ARRAY;
    }
}
