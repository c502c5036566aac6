/*
 * A decoder that turns text subtitle samples into subtitle output buffers by passing each input's
 * bytes to a SubtitleParser. It runs on a SimpleDecoder pool of two input and two output buffers,
 * and the constructor pre-sizes each input buffer to 1024 bytes. decode optionally resets the
 * parser, then passes 0, the data limit and the backing array to the parser's b method. The
 * resulting IndexedItemSource is stored in the output buffer with the input's time and subsample
 * offset. A SubtitleDecoderException from decoding is returned, not thrown.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;

public final class TextSubtitleDecoder extends SimpleDecoder implements SubtitleDecoder {
    public final SubtitleParser subtitleParser;

    public TextSubtitleDecoder(SubtitleParser subtitleParser) {
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        int count = this.availableInputBufferCount;
        DecoderInputBuffer[] buffers = this.availableInputBuffers;
        // The check confirms that every input buffer is still in the available pool, so the loop
        // below reaches all of them.
        Preconditions.checkState(count == buffers.length);
        for (DecoderInputBuffer buffer : buffers) {
            buffer.ensureSpaceForWrite(1024);
        }
        this.subtitleParser = subtitleParser;
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new ReleasingOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable cause) {
        SubtitleDecoderException exception = new SubtitleDecoderException("Unexpected decode error", cause);
        return exception;
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean resetParser) {
        try {
            if (false) {
                throw (SubtitleDecoderException) null;
            }
            ByteBuffer data = (ByteBuffer)Preconditions.checkNotNull(((SubtitleInputBuffer)inputBuffer).data);
            // array() works only on a heap ByteBuffer with an accessible backing array, and throws
            // otherwise.
            byte[] bytes = data.array();
            int limit = data.limit();
            SubtitleOutputBuffer subtitleOutput = (SubtitleOutputBuffer)outputBuffer;
            long timeUs = ((SubtitleInputBuffer)inputBuffer).timeUs;
            // The reset happens before the new bytes are passed in, so state from earlier samples
            // is dropped first.
            if(resetParser) {
                this.subtitleParser.reset();
            }
            IndexedItemSource subtitle = this.subtitleParser.b(0, limit, bytes);
            long offsetUs = ((SubtitleInputBuffer)inputBuffer).subsampleOffsetUs;
            subtitleOutput.setContent(timeUs, subtitle, offsetUs);
            // The flag is set to false explicitly, so this output is not skipped whatever the
            // buffer held before.
            subtitleOutput.shouldBeSkipped = false;
            return null;
        }
        catch(SubtitleDecoderException exception) {
            return exception;
        }
    }

    @Override
    public final void setPositionUs(long positionUs) {
    }
}
