/*
 * Reads a stream in which every blockSize bytes of payload are followed by a metadata block.
 * Payload passes through to the caller, and metadata goes to the loadable's track output.
 * remainingInBlock counts the payload bytes still allowed before the next header. When it reaches
 * zero, read consumes the header and the metadata, emits any non-empty metadata as one sample, and
 * resets the count. Opening and closing are unsupported; the URI, headers and transfer listeners
 * come from the wrapped source.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class LengthPrefixedDataSource implements StreamDataSource {

    public final StreamDataSource wrappedSource;
    public final int blockSize;
    public final androidx.media3.exoplayer.source.ProgressiveMediaPeriod.ExtractingLoadable sourceRange;
    public final byte[] buffer;
    /**
     * Starts at blockSize and never goes negative, because each payload read asks for at most this
     * many bytes.
     */
    public int remainingInBlock;

    public LengthPrefixedDataSource(StreamDataSource wrappedSource, int blockSize, androidx.media3.exoplayer.source.ProgressiveMediaPeriod.ExtractingLoadable sourceRange) {
        // A zero or negative block size is rejected with IllegalArgumentException.
        Preconditions.checkArgument(blockSize > 0);
        this.wrappedSource = wrappedSource;
        this.blockSize = blockSize;
        this.sourceRange = sourceRange;
        this.buffer = new byte[1];
        this.remainingInBlock = blockSize;
    }

    @Override
    public long open(StreamSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.wrappedSource.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.wrappedSource.getUri();
    }

    @Override
    public void addTransferListener(TransferObserver transferListener) {
        Preconditions.checkNotNull(transferListener);
        this.wrappedSource.addTransferListener(transferListener);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int remaining = this.remainingInBlock;
        StreamReader source = this.wrappedSource;
        if (remaining == 0) {
            byte[] buffer = this.buffer;
            int readOffset = 0;
            // End of stream at the header, or inside the metadata, returns -1 and leaves
            // remainingInBlock at zero.
            if (source.read(buffer, 0, 1) == -1) {
                return -1;
            }

            // A one-byte header gives the metadata size in units of 16 bytes.
            int metadataLength = (buffer[0] & 0xff) << 4;
            // Example: header byte 0x02 gives 32 metadata bytes and 0xFF gives 4080, while 0 means
            // no metadata follows.
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int read;
                // The loop is needed because a single read may return fewer bytes than requested.
                for (int left = metadataLength; left > 0; left -= read) {
                    read = source.read(metadata, readOffset, left);
                    if (read == -1) {
                        return -1;
                    }
                    readOffset += read;
                }

                // Trailing zero padding is not part of the metadata.
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    --metadataLength;
                }

                // Metadata that is all zeros trims to nothing and emits no sample, but the block
                // count below is still reset.
                if (metadataLength > 0) {
                    ParsableByteArray data = new ParsableByteArray(metadata, metadataLength);
                    androidx.media3.exoplayer.source.ProgressiveMediaPeriod.ExtractingLoadable loadable = this.sourceRange;
                    long timeUs;
                    // While seenIcyMetadata is false the time is seekTimeUs. Once it is set, the time is the larger of
                    // period.getLargestQueuedTimestampUs(true) and seekTimeUs.
                    if (!loadable.seenIcyMetadata) {
                        timeUs = loadable.seekTimeUs;
                    } else {
                        androidx.media3.exoplayer.source.ProgressiveMediaPeriod period = loadable.this$0;
                        Map<String, String> headers = androidx.media3.exoplayer.source.ProgressiveMediaPeriod.ICY_METADATA_HEADERS;
                        timeUs = Math.max(period.getLargestQueuedTimestampUs(true), loadable.seekTimeUs);
                    }

                    int size = data.bytesLeft();
                    SampleOutput output = Preconditions.checkNotNull(loadable.icyTrackOutput);
                    // The data is written first, and then one metadata call covers exactly those
                    // size bytes at offset 0.
                    output.sampleData(size, data);
                    output.sampleMetadata(timeUs, 1, size, 0, null);
                    // Once this flag is set, every later sample takes its time from the
                    // max-of-times rule.
                    loadable.seenIcyMetadata = true;
                }
            }

            this.remainingInBlock = this.blockSize;
        }

        // Each payload read is capped at the bytes left in the block. Example: with 100 bytes left
        // and a request for 4096, at most 100 are read, so the next call reaches the header.
        int read = source.read(target, offset, Math.min(this.remainingInBlock, length));
        if (read != -1) {
            this.remainingInBlock -= read;
        }

        return read;
    }
}
