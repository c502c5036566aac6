package unnamed;

import java.io.IOException;

public final class TsSeeker extends SeekerBase {
    public TsSeeker(ivd timestampAdjuster, long duration, long inputLength, int pid, int readLength) {
        // 188 is the size of one MPEG-TS packet in bytes.
        super(new SeekerBase.Builder(), new PacketSeekFinder(pid, timestampAdjuster, readLength), duration, duration + 1, 0L, inputLength, 188L, 940);
    }

    public static final class PacketSeekFinder implements SeekerBase.TimestampSeeker {
        public final ye9 buffer;
        public final int pid;
        public final int readLength;
        public final ivd timestampAdjuster;

        public PacketSeekFinder(int pid, ivd timestampAdjuster, int readLength) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
            this.readLength = readLength;
            this.buffer = new ye9();
        }

        @Override
        public final void reset() {
            byte[] EMPTY_BYTE_ARRAY = ColorFormat.PADDING;
            ye9 parsableByteArray = this.buffer;
            parsableByteArray.getClass();
            parsableByteArray.L(EMPTY_BYTE_ARRAY.length, EMPTY_BYTE_ARRAY);
        }

        @Override
        public final SeekerBase.SeekResult seekTo(x94 extractorInput, long targetTimestamp) throws IOException {
            long position = extractorInput.getPosition();
            // Reads at most readLength bytes, fewer when the input ends sooner.
            int bytesToRead = (int) Math.min(this.readLength, extractorInput.getLength() - position);
            ye9 parsableByteArray = this.buffer;
            parsableByteArray.K(bytesToRead);
            extractorInput.a(0, bytesToRead, parsableByteArray.a);
            int limit = parsableByteArray.c;
            long lastPacketEnd = -1;
            long lastPcrPosition = -1;
            long lastPcrTime = -9223372036854775807L;
            // Stops once less than one whole packet remains in the buffer.
            while (parsableByteArray.a() >= 188) {
                byte[] data = parsableByteArray.a;
                int findSyncByte = hge.a(parsableByteArray.b, limit, data);
                int packetEnd = findSyncByte + 188;
                // A sync byte whose packet would run past the bytes read ends the scan.
                if (packetEnd > limit) {
                    break;
                }
                long readPcrTimestamp = hge.c(parsableByteArray, findSyncByte, this.pid);
                if (readPcrTimestamp != -9223372036854775807L) {
                    long adjustTimestamp = this.timestampAdjuster.b(readPcrTimestamp);
                    if (adjustTimestamp > targetTimestamp) {
                        // The first PCR in this window is already past the target, so the window
                        // start is returned with that time.
                        if (lastPcrTime == -9223372036854775807L) {
                            return new SeekerBase.SeekResult(-1, adjustTimestamp, position);
                        }
                        // The target lies between the previous PCR and this one, so the previous
                        // PCR packet is the seek point.
                        return new SeekerBase.SeekResult(0, -9223372036854775807L, position + lastPcrPosition);
                    }
                    lastPcrTime = adjustTimestamp;
                    // A PCR within 100000 of the target is close enough. For a target of 5000000,
                    // a PCR at 4950000 stops the scan at this packet.
                    if (100000L + lastPcrTime > targetTimestamp) {
                        return new SeekerBase.SeekResult(0, -9223372036854775807L, position + findSyncByte);
                    }
                    lastPcrPosition = findSyncByte;
                }
                parsableByteArray.N(packetEnd);
                lastPacketEnd = packetEnd;
            }
            // Every PCR was before the target, so the search continues after the end of the last
            // parsed packet.
            if (lastPcrTime != -9223372036854775807L) {
                return new SeekerBase.SeekResult(-2, lastPcrTime, position + lastPacketEnd);
            }
            return SeekerBase.SeekResult.NO_RESULT;
        }
    }
}
