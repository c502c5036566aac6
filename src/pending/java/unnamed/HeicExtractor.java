/*
 * Reads a HEIC file as a sequence of ISO-BMFF boxes, skipping every box until it finds mdat. It
 * then publishes an image/heic track whose metadata records where the mdat payload lies. After
 * that it hands the rest of the input to an inner Mp4Extractor that sees only data from mdatOffset
 * on. The state field drives read: 0 reads a box header, 1 skips a box body, 2 sets up the inner
 * extractor, 3 delegates to it and 4 is the end. init must supply the output before read runs.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class HeicExtractor implements Extractor {
    public int boxType;
    /**
     * Size of the current box as stored in its header, including the header bytes.
     */
    public long boxSize;
    /**
     * Header bytes already consumed for the current box (8, or 16 with an extended size); 0 means
     * the next read in state 0 starts a new header.
     */
    public int headerBytes;

    public ExtractorOutput output;
    public ExtractorInput input;
    public OffsetExtractorInput reader;
    public Mp4Extractor sampleReader;

    /**
     * Sixteen bytes hold an 8-byte box header plus an 8-byte extended size.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(16);
    /**
     * Absolute input position of the first mdat payload byte; -1 until mdat is found and again
     * after a seek to 0.
     */
    public long mdatOffset = -1L;
    public int state = 0;

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        while (true) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 4) {
                                // State 4 reports end of input on every later call.
                                return -1;
                            }
                            Assertions2.fail();
                            return 0;
                        }
                        // The offset wrapper is rebuilt when the caller passes a different input
                        // object, so reads always go through the current input.
                        if (this.reader == null || extractorInput != this.input) {
                            this.input = extractorInput;
                            this.reader = new OffsetExtractorInput(extractorInput, this.mdatOffset);
                        }
                        int result = Preconditions.checkNotNull(this.sampleReader).read(this.reader, positionHolder);
                        // A result of 1 asks for a seek; the inner extractor's position is
                        // relative to the mdat payload, so mdatOffset is added. For example, 100
                        // with mdatOffset 2000 becomes 2100.
                        if (result == 1) {
                            positionHolder.position += this.mdatOffset;
                        }
                        return result;
                    }
                    if (this.sampleReader == null) {
                        this.sampleReader = new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 8);
                    }
                    OffsetExtractorInput offsetExtractorInput = new OffsetExtractorInput(extractorInput, this.mdatOffset);
                    this.reader = offsetExtractorInput;
                    // If the mdat payload does not sniff as MP4, tracks are ended with an
                    // unseekable map and the extractor finishes; otherwise it moves to state 3,
                    // with output offsets shifted by mdatOffset.
                    if (this.sampleReader.sniff(offsetExtractorInput)) {
                        this.sampleReader.init(new OffsetExtractorOutput(this.mdatOffset, Preconditions.checkNotNull(this.output)));
                        this.state = 3;
                    } else {
                        Preconditions.checkNotNull(this.output).endTracks();
                        this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                        this.state = 4;
                    }
                } else {
                    // Skips the rest of the box body. For example, a 24-byte box with an 8-byte
                    // header skips 16 bytes.
                    extractorInput.skipFully((int) (this.boxSize - this.headerBytes));
                    this.headerBytes = 0;
                    this.state = 0;
                }
            } else {
                if (this.headerBytes == 0) {
                    // With allowEndOfInput true, a clean end of input before any header byte
                    // returns false, which finishes the extractor.
                    if (!extractorInput.readFully(this.scratch.getData(), 0, 8, true)) {
                        Preconditions.checkNotNull(this.output).endTracks();
                        this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerBytes = 8;
                    ParsableByteArray parsableByteArray = this.scratch;
                    parsableByteArray.setPosition(0);
                    // Each header is a 4-byte unsigned size followed by a 4-byte type.
                    this.boxSize = parsableByteArray.readUnsignedInt();
                    this.boxType = parsableByteArray.readInt();
                }
                long j = this.boxSize;
                // A size of 1 means a 64-bit size follows. The scratch position is already at 8,
                // so the long is read from bytes 8 to 15.
                if (j == 1) {
                    extractorInput.readFully(this.scratch.getData(), 8, 8);
                    this.headerBytes += 8;
                    j = this.scratch.readUnsignedLongToLong();
                    this.boxSize = j;
                }
                // 1836086884 is the "mdat" box type
                if (this.boxType == 1836086884) {
                    long position = extractorInput.getPosition();
                    this.mdatOffset = position;
                    // The header starts at position minus headerBytes, and the payload length is
                    // boxSize minus headerBytes.
                    DurationRange longSize = new DurationRange(0L, position - this.headerBytes, -9223372036854775807L, this.mdatOffset, this.boxSize - this.headerBytes);
                    TrackOutput e = Preconditions.checkNotNull(this.output).track(1024, 4);
                    androidx.media3.common.Format.Builder formatBuilder = new androidx.media3.common.Format.Builder();
                    formatBuilder.containerMimeType = MimeTypeUtil.normalize("image/heic");
                    formatBuilder.metadata = new Metadata2(new Metadata2.Entry[]{longSize});
                    FormatUtil.applyFormat(formatBuilder, e);
                    // The mdat body is not skipped, because state 2 reads from its start.
                    this.state = 2;
                } else {
                    // Every box other than mdat is skipped whole.
                    this.state = 1;
                }
            }
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        boolean m;
        // The input must be a DefaultExtractorInput for this cast to succeed.
        m = SnifferUtil.sniffHeif((DefaultExtractorInput) extractorInput, true);
        return m;
    }

    @Override
    public final void seek(long j, long j2) {
        // A seek to 0 restarts box parsing from the file start, and dropping sampleReader makes
        // state 2 create a new one.
        if (j == 0) {
            this.state = 0;
            this.headerBytes = 0;
            this.mdatOffset = -1;
            if (this.sampleReader != null) {
                this.sampleReader = null;
                return;
            }
            return;
        }
        // Other positions are forwarded only while delegating, since no inner extractor is set up
        // before state 3.
        if (this.state == 3) {
            Preconditions.checkNotNull(this.sampleReader).seek(j, j2);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final void release() {
        Mp4Extractor extractor = this.sampleReader;
        if (extractor != null) {
            extractor.getClass();
            this.sampleReader = null;
        }
    }
}
