/*
 * Pooled subtitle decoder base. Callers take an input buffer with dequeueInputBuffer, fill it and
 * return it through queueInputBuffer, then pull results with dequeueOutputBuffer, which decodes
 * queued input that is due at the position given to setPositionUs. Subclasses supply decode,
 * isSubtitleAvailable and createSubtitle. An input buffer is always in one of three places: the
 * free pool, the caller's hands, or the queue. Output buffers return to the free pool when their
 * consumer releases them, and flush sends all input back to the pool.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;

public abstract class BaseSubtitleDecoder implements SubtitleDecoder {
    /**
     * Free input buffers; ten are created up front and none are added later, so at most ten can be
     * lent out or queued at once.
     */
    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<TextOutputBuffer> availableOutputBuffers;
    public final ArrayDeque<SubtitleInputBuffer> queuedInputBuffers;
    /**
     * The one buffer lent to the caller, or null; dequeueInputBuffer requires it to be null, and
     * queueInputBuffer requires its argument to be this buffer.
     */
    public SubtitleInputBuffer currentInputBuffer;
    /**
     * Counter stamped into each queued buffer's queueOrder; flush resets it to zero.
     */
    public long nextInputIndex;
    public long playbackPositionUs;
    public long outputStartTimeUs;

    public BaseSubtitleDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        // Each output buffer hands itself back to this decoder when released.
        for (int i = 0; i < 2; i++) {
            OwnerCallback owner = new OwnerCallback(this);
            SubtitleOutputBuffer outputBuffer = new SubtitleOutputBuffer();
            outputBuffer.owner = owner;
            availableOutputBuffers.add(outputBuffer);
        }
        queuedInputBuffers = new ArrayDeque<>();
        outputStartTimeUs = C.TIME_UNSET;
    }

    @Override
    public final void setPositionUs(long positionUs) {
        playbackPositionUs = positionUs;
    }

    @Override
    public final void queueInputBuffer(TextInputBuffer inputBuffer) throws DecoderException {
        Preconditions.checkArgument(inputBuffer == currentInputBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        // Buffers that end before the output start time are dropped unless they mark the end of the stream.
        if (!subtitleInputBuffer.hasFlag(C.BUFFER_FLAG_END_OF_STREAM)
                && subtitleInputBuffer.timeUs != C.TIME_END_OF_SOURCE
                && outputStartTimeUs != C.TIME_UNSET && subtitleInputBuffer.timeUs < outputStartTimeUs) {
            // e.g. with outputStartTimeUs 5000, a buffer at 4000 is cleared and returned to the
            // pool without using up a queue index.
            subtitleInputBuffer.clear();
            availableInputBuffers.add(subtitleInputBuffer);
        } else {
            subtitleInputBuffer.queueOrder = nextInputIndex++;
            queuedInputBuffers.add(subtitleInputBuffer);
        }
        currentInputBuffer = null;
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        Preconditions.checkState(currentInputBuffer == null);
        // An empty pool gives null instead of blocking, and currentInputBuffer stays null.
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        SubtitleInputBuffer inputBuffer = availableInputBuffers.pollFirst();
        currentInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public TextOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer nothing is decoded, so queued input waits until a consumer
        // releases an output buffer.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }

        // Only buffers due at or before the playback position are taken; e.g. at position 2000,
        // buffers at 1500 and 2000 qualify, but one at 2500 stays queued.
        while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= playbackPositionUs) {
            SubtitleInputBuffer subtitleInputBuffer = queuedInputBuffers.poll();
            if (subtitleInputBuffer.hasFlag(C.BUFFER_FLAG_END_OF_STREAM)) {
                TextOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
                subtitleInputBuffer.clear();
                availableInputBuffers.add(subtitleInputBuffer);
                return outputBuffer;
            }

            // decode may not yield a subtitle yet; in that case the input is recycled below and
            // the loop goes on to the next due buffer.
            decode(subtitleInputBuffer);
            if (isSubtitleAvailable()) {
                StaticCueTimeline subtitle = createSubtitle();
                TextOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                // Output timing comes from the input: both timeUs and subsampleOffsetUs take the
                // input buffer's time.
                outputBuffer.timeUs = subtitleInputBuffer.timeUs;
                outputBuffer.subtitle = subtitle;
                outputBuffer.subsampleOffsetUs = subtitleInputBuffer.timeUs;
                subtitleInputBuffer.clear();
                availableInputBuffers.add(subtitleInputBuffer);
                return outputBuffer;
            }

            subtitleInputBuffer.clear();
            availableInputBuffers.add(subtitleInputBuffer);
        }

        return null;
    }

    @Override
    public void flush() {
        // Output buffers already handed out are left alone; only the input side is reset.
        nextInputIndex = 0;
        playbackPositionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            SubtitleInputBuffer inputBuffer = queuedInputBuffers.poll();
            inputBuffer.clear();
            availableInputBuffers.add(inputBuffer);
        }
        if (currentInputBuffer != null) {
            currentInputBuffer.clear();
            availableInputBuffers.add(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    public abstract void decode(SubtitleInputBuffer inputBuffer);

    public abstract StaticCueTimeline createSubtitle();

    public abstract boolean isSubtitleAvailable();

    public static final class SubtitleInputBuffer extends TextInputBuffer implements Comparable {
        public long queueOrder;

        @Override
        public final int compareTo(Object o) {
            // End-of-stream buffers sort after all others, then buffers sort by time, then by
            // queueOrder; e.g. two buffers at 1000 with queueOrder 3 and 5 compare as -1.
            SubtitleInputBuffer other = (SubtitleInputBuffer) o;
            if (this.hasFlag(C.BUFFER_FLAG_END_OF_STREAM) != other.hasFlag(C.BUFFER_FLAG_END_OF_STREAM)) {
                return this.hasFlag(C.BUFFER_FLAG_END_OF_STREAM) ? 1 : -1;
            } else {
                long delta = this.timeUs - other.timeUs;
                if (delta == 0L) {
                    delta = this.queueOrder - other.queueOrder;
                    if (delta == 0L) {
                        return 0;
                    }
                }

                return delta > 0L ? 1 : -1;
            }
        }
    }

    public static final class SubtitleOutputBuffer extends TextOutputBuffer {
        public OwnerCallback owner;

        @Override
        public final void release() {
            BaseSubtitleDecoder decoder = owner.decoder;
            clear();
            decoder.availableOutputBuffers.add(this);
        }
    }
}
