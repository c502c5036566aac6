/*
 * Extractor that recognises a file by an int read from its first bytes and then emits the whole
 * input as one image sample. sniff must succeed first. init then sets up a single image track with
 * the configured MIME type and no seeking. After that, each call to read appends input to the
 * track until the input ends, and then the sample's metadata is written.
 */
package unnamed;

import androidx.media3.common.C;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class HeaderSniffExtractor implements Extractor {
    private static final int STATE_WRITING_SAMPLE = 1;
    private static final int STATE_ENDED = 2;

    public final int expectedValue;
    public final int headerLength;
    public final String mimeType;

    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    /**
     * 0 before init, which read sends to the unreachable branch; 1 while bytes are being copied; 2
     * once the sample is complete.
     */
    public int state;
    public int bytesWritten;

    public HeaderSniffExtractor(int expectedValue, int headerLength, String mimeType) {
        this.expectedValue = expectedValue;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder2 seekPosition) throws IOException {
        switch (state) {
            case STATE_WRITING_SAMPLE:
                // Appends up to 1024 bytes per call; e.g. a 2500-byte input takes calls adding
                // 1024, 1024 and 452 before end of input, which gives one sample of 2500 bytes.
                int bytesAppended = Preconditions.checkNotNull(trackOutput).sampleData(input, 1024, true);
                if (bytesAppended == C.RESULT_END_OF_INPUT) {
                    state = STATE_ENDED;
                    trackOutput.sampleMetadata(
                            /* timeUs= */ 0L,
                            C.BUFFER_FLAG_KEY_FRAME,
                            bytesWritten,
                            /* offset= */ 0,
                            /* cryptoData= */ null);
                    bytesWritten = 0;
                } else {
                    bytesWritten += bytesAppended;
                }
                break;
            case STATE_ENDED:
                return C.RESULT_END_OF_INPUT;
            default:
                Assertions2.unreachable();
        }
        // Zero asks the caller to keep calling read.
        return 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Both the expected value and the header length must be set; C.INDEX_UNSET in either one
        // throws IllegalStateException.
        Preconditions.checkState(expectedValue != C.INDEX_UNSET && headerLength != C.INDEX_UNSET);
        ParsableByteArray scratch = new ParsableByteArray(headerLength);
        ((DefaultExtractorInput) input).peekFully(scratch.data, 0, headerLength, false);
        return scratch.readInt() == expectedValue;
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
        trackOutput = extractorOutput.track(/* id= */ 1024, C.TRACK_TYPE_IMAGE);
        androidx.media3.common.Format.Builder formatBuilder = new androidx.media3.common.Format.Builder();
        formatBuilder.l = MimeTypeUtils.normalizeMimeType(mimeType);
        formatBuilder.m = MimeTypeUtils.normalizeMimeType(mimeType);
        OutputUtils.setFormat(formatBuilder, trackOutput);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap());
        state = STATE_WRITING_SAMPLE;
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to a nonzero position after the sample has ended is ignored; a seek to 0, or any
        // seek while still writing, restarts the byte count.
        if (position != 0 && state != STATE_WRITING_SAMPLE) {
            return;
        }
        state = STATE_WRITING_SAMPLE;
        bytesWritten = 0;
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
