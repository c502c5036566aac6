/*
 * Picks one of three Ogg stream readers by peeking at the first page and the start of its body,
 * then hands all reading and seeking to that reader. sniff and read both go through sniffHeader,
 * which stores the chosen reader. read requires init to have supplied the output. On its first
 * call, read declares a single track, ends track setup and initializes the reader once.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class BitstreamExtractor implements StreamExtractor {
    public BaseOggExtractor reader;
    public StreamOutput output;
    public boolean initialized;

    @Override
    public final boolean sniff(StreamInput input) throws IOException {
        try {
            return this.sniffHeader(input);
        } catch (ParserException e) {
            // A malformed header counts as no match rather than as an error.
            return false;
        }
    }

    @Override
    public final void init(StreamOutput output) {
        this.output = output;
    }

    @Override
    public final int read(StreamInput input, PositionHolder2 seekPosition) throws IOException {
        // init must have run first; otherwise this check throws.
        Preconditions.checkNotNull(output);

        // When sniff has already chosen a reader, the header is not sniffed again.
        if (reader == null) {
            if (!sniffHeader(input)) {
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }

            // Sniffing only peeked, so rewinding the peek position lets the reader start from the
            // same page.
            input.resetPeekPosition();
        }

        if (!initialized) {
            // Exactly one track is declared, and endTracks follows right away before the reader
            // sees the output.
            TrackSink output = this.output.track(0, 1);
            this.output.endTracks();
            reader.init(this.output, output);
            initialized = true;
        }

        return reader.read(input, seekPosition);
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking before any reader is chosen does nothing.
        BaseOggExtractor ogg = reader;
        if (ogg != null) {
            ogg.seek(position, timeUs);
        }

    }

    @Override
    public final void release() {
    }

    public final boolean sniffHeader(StreamInput input) throws IOException {
        PageHeader oggPageHeader = new PageHeader();

        // Only a page that parses and has bit 0x02 set in its header type is considered.
        if (!oggPageHeader.populate(input, true) || (oggPageHeader.type & 2) != 2) {
            return false;
        }

        // At most 8 body bytes are peeked; a 5-byte body gives a 5-byte buffer.
        int bytesToRead = Math.min(oggPageHeader.bodySize, 8);
        ParsableBytes oggPacket = new ParsableBytes(bytesToRead);
        input.peek(0, bytesToRead, oggPacket.data);

        // The position is reset before each matcher, and the first matcher that accepts decides
        // the reader.
        oggPacket.setPosition(0);
        if (MetadataReader.matches(oggPacket)) {
            reader = new MetadataReader();
            return true;
        }

        oggPacket.setPosition(0);
        if (PacketAudioReader.matches(oggPacket)) {
            reader = new PacketAudioReader();
            return true;
        }

        oggPacket.setPosition(0);
        if (FramedAudioReader.matches(oggPacket)) {
            reader = new FramedAudioReader();
            return true;
        }

        return false;
    }

}
