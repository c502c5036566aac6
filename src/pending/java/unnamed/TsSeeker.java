/*
 * Seeks in an MPEG-TS stream by reading PCR timestamps from a chosen PID. The nested finder peeks
 * at a block of bytes, walks it one 188-byte packet at a time, and compares each adjusted PCR with
 * the target timestamp to produce a seek result for SeekerBase.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ts.TsUtil;

import java.io.IOException;

public final class TsSeeker extends SeekerBase {
    public TsSeeker(TimestampAdjuster timestampAdjuster, long duration, long inputLength, int pid, int readLength) {
        // 188 is the MPEG-TS packet size, and 940 equals five such packets. The length passed is
        // duration + 1, and the input range spans from 0 to inputLength.
        super(new SeekerBase.Builder(), new PacketSeekFinder(pid, timestampAdjuster, readLength), duration, duration + 1, 0L, inputLength, 188L, 940);
    }

    public static final class PacketSeekFinder implements SeekerBase.TimestampSeeker {
        public final ParsableByteArray buffer;
        public final int pid;
        public final int readLength;
        public final TimestampAdjuster timestampAdjuster;

        public PacketSeekFinder(int pid, TimestampAdjuster timestampAdjuster, int readLength) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
            this.readLength = readLength;
            this.buffer = new ParsableByteArray();
        }

        @Override
        public final void reset() {
            // Points the buffer at the shared ColorFormat.PADDING array, with that array's full
            // length as the limit, replacing the data from the previous read.
            byte[] EMPTY_BYTE_ARRAY = ColorFormat.PADDING;
            ParsableByteArray parsableByteArray = this.buffer;
            parsableByteArray.getClass();
            parsableByteArray.reset(EMPTY_BYTE_ARRAY, EMPTY_BYTE_ARRAY.length);
        }

        @Override
        public final SeekerBase.SeekResult seekTo(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
            long position = extractorInput.getPosition();
            // Reads at most readLength bytes, fewer when the input ends sooner. peekFully does not
            // advance the input's read position.
            int bytesToRead = (int) Math.min(this.readLength, extractorInput.getLength() - position);
            ParsableByteArray parsableByteArray = this.buffer;
            parsableByteArray.reset(bytesToRead);
            extractorInput.peekFully(parsableByteArray.getData(), 0, bytesToRead);
            int limit = parsableByteArray.limit();
            long lastPacketEnd = -1;
            long lastPcrPosition = -1;
            // -9223372036854775807L is media3's C.TIME_UNSET. It marks that no PCR has been seen
            // yet in this block.
            long lastPcrTime = -9223372036854775807L;
            while (parsableByteArray.bytesLeft() >= 188) {
                byte[] data = parsableByteArray.getData();
                int findSyncByte = TsUtil.findSyncBytePosition(data, parsableByteArray.getPosition(), limit);
                int packetEnd = findSyncByte + 188;
                // A packet whose 188 bytes would run past the buffered data ends the scan.
                if (packetEnd > limit) {
                    break;
                }
                long readPcrTimestamp = TsUtil.readPcrFromPacket(parsableByteArray, findSyncByte, this.pid);
                if (readPcrTimestamp != -9223372036854775807L) {
                    long adjustTimestamp = this.timestampAdjuster.adjustTsTimestamp(readPcrTimestamp);
                    // Example with the block starting at 1000 and a target of 5.20 s. If a PCR of
                    // 5.00 s is at offset 0 and one of 5.30 s is at offset 188, the second PCR
                    // overshoots, so the result is 1000 + 0. If the first PCR in the block already
                    // overshoots, kind -1 is returned with that timestamp and the block start.
                    if (adjustTimestamp > targetTimestamp) {
                        if (lastPcrTime == -9223372036854775807L) {
                            return new SeekerBase.SeekResult(-1, adjustTimestamp, position);
                        }
                        return new SeekerBase.SeekResult(0, -9223372036854775807L, position + lastPcrPosition);
                    }
                    lastPcrTime = adjustTimestamp;
                    // A PCR within 100000 µs (0.1 s) below the target counts as close enough. For
                    // example, with PCRs of 5.00 s at offset 0 and 5.15 s at offset 188 and a
                    // target of 5.20 s, the second PCR returns position 1000 + 188.
                    if (100000L + lastPcrTime > targetTimestamp) {
                        return new SeekerBase.SeekResult(0, -9223372036854775807L, position + findSyncByte);
                    }
                    lastPcrPosition = findSyncByte;
                }
                parsableByteArray.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }
            if (lastPcrTime != -9223372036854775807L) {
                // Every PCR in the block lay below the target by more than 0.1 s. Kind -2 is
                // returned with the last PCR time and the end of the last complete packet, so the
                // search can continue later in the stream.
                return new SeekerBase.SeekResult(-2, lastPcrTime, position + lastPacketEnd);
            }
            // Returned when the block held no PCR for the PID.
            return SeekerBase.SeekResult.NO_RESULT;
        }
    }
}
