/*
 * Holds extractor state: a timestamp adjuster, seek and position times, flags and a scratch
 * buffer. writeHeader loads ColorFormat.DEFAULT_BYTES into the scratch buffer, marks data as
 * written and rewinds the input's peek position.
 */
package unnamed;

public final class PayloadWriter {

    public final TimestampAdjuster timestampAdjuster;
    public boolean dataWritten;
    public boolean seekRequested;
    public long pendingSeekUs;
    public long lastSeekUs;
    public boolean endOfStream;
    public long positionUs;
    public final ParsableByteArray scratchBuffer;

    public PayloadWriter() {
        this.timestampAdjuster = new TimestampAdjuster(0L);
        // The three time fields start at the same value, Long.MIN_VALUE + 1, until they are set.
        this.pendingSeekUs = -9223372036854775807L;
        this.lastSeekUs = -9223372036854775807L;
        this.positionUs = -9223372036854775807L;
        this.scratchBuffer = new ParsableByteArray();
    }

    public final void writeHeader(ExtractorInput input) {
        byte[] bytes = ColorFormat.DEFAULT_BYTES;
        ParsableByteArray parsableByteArray = this.scratchBuffer;
        parsableByteArray.reset(bytes.length, bytes);
        this.dataWritten = true;
        input.resetPeekPosition();
    }
}
