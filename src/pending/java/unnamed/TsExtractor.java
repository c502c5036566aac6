/*
 * Demultiplexes an MPEG transport stream, parsing at most one 188-byte packet per read call from a
 * 9400-byte buffer and handing its payload to the reader that tsPayloadReaders maps to the
 * packet's PID. PatReader, on PID 0, registers a PmtReader per program, and each PmtReader
 * installs elementary-stream readers and, once enough PMTs are parsed, ends tracks and sets
 * pmtFound. After that, read measures duration from the first and last PCR, publishes a seek map
 * once, and services binary-search seeks. read returns 0 to continue, 1 when the caller must
 * reposition to positionHolder2.position, and -1 at end of input.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {
    /**
     * Created only when a duration was measured. It stays null for unseekable input, which read
     * and seek check for.
     */
    public TsBinarySearchSeeker tsBinarySearchSeeker;
    /**
     * Counts PMT PIDs announced by the PAT but not yet parsed. PatReader adds one per new PID, and
     * PmtReader counts down and ends tracks at zero.
     */
    public int remainingPmtsToDetect;
    /**
     * Until this is set, packets on track PIDs are not consumed and read skips the duration and
     * seek-map steps.
     */
    public boolean pmtFound;
    public boolean hasOutputSeekMap;
    /**
     * Set when tracks end partway through input of known length, so the next read rewinds to
     * position 0 and replays the track packets held back before pmtFound.
     */
    public boolean pendingSeekToStart;
    /**
     * Bytes skipped while no complete packet followed a sync byte, summed across calls until one
     * does.
     */
    public int bytesSinceLastSync;
    public final TsPayloadReader.Factory tsPayloadReaderFactory;
    /**
     * 112800 bytes is 600 packets of 188, the window searched at each end of the input for a PCR.
     */
    public final int timestampSearchBytes;
    /**
     * The constructor fixes this at 1. The value 2 selects the alternate PMT, continuity and seek
     * handling tested throughout.
     */
    public final int mode;
    /**
     * With bit 1 set, init keeps the given output instead of wrapping it.
     */
    public final int flags;
    public final OutputTransformer.Factory timestampAdjusterFactory;
    /**
     * A one-element list; in modes 1 and 2 PmtReader hands its first element to every reader it
     * initializes.
     */
    public final List<TimestampAdjuster> timestampAdjusters;
    /**
     * 9400 bytes holds 50 packets of 188.
     */
    public final ParsableByteArray tsPacketBuffer;
    /**
     * Track ids already created, keyed by elementary PID (by stream type in mode 2), so a repeated
     * PMT does not create their readers again.
     */
    public final SparseBooleanArray trackIds;
    /**
     * PIDs that carry tracks, whose packets read holds back until pmtFound.
     */
    public final SparseBooleanArray trackPids;
    /**
     * Maps each PID to the reader for its payload. PatReader and PmtReader add and remove entries
     * while packets are being routed.
     */
    public final SparseArray<TsPayloadReader> tsPayloadReaders;
    public final SparseIntArray continuityCounters;
    /**
     * Holds the duration-measurement state: the first and last PCR, whether each was read, the
     * resulting duration and the adjuster used to convert them.
     */
    public final PayloadWriter timestampReader;
    public ExtractorOutput extractorOutput;
    /**
     * Stays -1 until a PMT supplies the PCR PID. With no positive value, read gives up on
     * duration.
     */
    public int pcrPid;
    /**
     * Created at most once, by PmtReader in mode 2, and reused for every entry of stream type 21.
     */
    public TsPayloadReader sdtReader;

    public TsExtractor(int flags, OutputTransformer.Factory timestampAdjusterFactory, TimestampAdjuster timestampAdjuster, DefaultTsPayloadReaderFactory payloadReaderFactory) {
        this.tsPayloadReaderFactory = Preconditions.checkNotNull(payloadReaderFactory);
        this.timestampSearchBytes = 112800;
        this.mode = 1;
        this.flags = flags;
        this.timestampAdjusterFactory = timestampAdjusterFactory;
        this.timestampAdjusters = Collections.singletonList(timestampAdjuster);
        this.tsPacketBuffer = new ParsableByteArray(new byte[9400], 0);
        this.trackIds = new SparseBooleanArray();
        this.trackPids = new SparseBooleanArray();
        this.tsPayloadReaders = new SparseArray<>();
        this.continuityCounters = new SparseIntArray();
        this.timestampReader = new PayloadWriter();
        // Stays a placeholder until init replaces it. Any reader initialized before then would be
        // given the placeholder.
        this.extractorOutput = ExtractorOutput.PLACEHOLDER;
        this.pcrPid = -1;
        this.trackIds.clear();
        this.tsPayloadReaders.clear();
        // Installs the factory's initial readers by PID. The PID 0 entry below is put after this
        // loop, so it replaces any reader the factory placed there.
        SparseArray<TsPayloadReader> initialReaders = this.tsPayloadReaderFactory.createInitialPayloadReaders();
        int size = initialReaders.size();
        for (int i = 0; i < size; i++) {
            this.tsPayloadReaders.put(initialReaders.keyAt(i), initialReaders.valueAt(i));
        }
        // The program association table is always carried on pid 0
        this.tsPayloadReaders.put(0, new SectionReader(new PatReader()));
        this.sdtReader = null;
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder2 positionHolder2) throws IOException {
        // -1 means the length is unknown, which skips both duration measurement and the rewind to
        // start.
        long length = extractorInput.getLength();
        boolean hlsMode = this.mode == 2;
        if (this.pmtFound) {
            PayloadWriter pesReader = this.timestampReader;
            // Duration measurement advances one step per call: find the last PCR near the end,
            // then the first near the start, then subtract. Each step returns 0, or returns 1 to
            // ask for a reposition.
            if (length != -1 && !hlsMode && !pesReader.isDurationReadFinished) {
                int pcrPid = this.pcrPid;
                TimestampAdjuster timestampAdjuster = pesReader.timestampAdjuster;
                ParsableByteArray packetBuffer = pesReader.packetBuffer;
                // With no positive PCR PID there is nothing to search for, so measurement ends at
                // once.
                if (pcrPid <= 0) {
                    pesReader.finishReadDuration(extractorInput);
                    return 0;
                }
                if (!pesReader.isLastPcrValueRead) {
                    long inputLength = extractorInput.getLength();
                    // Example: on a 1,000,000-byte input the last 112,800 bytes are searched,
                    // starting at position 887,200. Shorter inputs are searched whole.
                    int bytesToSearch = (int) Math.min(112800L, inputLength);
                    long searchStartPosition = inputLength - bytesToSearch;
                    // The input must sit at the window start. Returning 1 makes the caller seek
                    // there and call read again, and that call reaches the peek below.
                    if (extractorInput.getPosition() != searchStartPosition) {
                        positionHolder2.position = searchStartPosition;
                        return 1;
                    }
                    packetBuffer.reset(bytesToSearch);
                    extractorInput.resetPeekPosition();
                    // Peeking fills the buffer without consuming input, so packet parsing later
                    // still sees these bytes.
                    extractorInput.peekFully(0, bytesToSearch, packetBuffer.data);
                    int searchStart = packetBuffer.position;
                    int searchEnd = packetBuffer.limit;
                    long lastPcrValue = -9223372036854775807L;
                    // Scans backwards for the last packet that carries a PCR
                    for (int searchPosition = searchEnd - 188; searchPosition >= searchStart; searchPosition--) {
                        // The loop starts one packet before the end so that a whole packet fits.
                        // The first hit from the back is the latest PCR in the window.
                        if (TsPacketUtil.isStartOfTsPacket(searchStart, searchEnd, searchPosition, packetBuffer.data)) {
                            long pcrValue = TsPacketUtil.readPcrTimestamp(packetBuffer, searchPosition, pcrPid);
                            if (pcrValue != -9223372036854775807L) {
                                lastPcrValue = pcrValue;
                                break;
                            }
                        }
                    }
                    // The value is stored even when no PCR was found; the unset sentinel then ends
                    // measurement on the next call.
                    pesReader.lastPcrValue = lastPcrValue;
                    pesReader.isLastPcrValueRead = true;
                    return 0;
                }
                if (pesReader.lastPcrValue == -9223372036854775807L) {
                    pesReader.finishReadDuration(extractorInput);
                    return 0;
                }
                if (!pesReader.isFirstPcrValueRead) {
                    // Uses the same window size, taken from the start of the input, which is why
                    // the position must be 0.
                    int bytesToSearch = (int) Math.min(112800L, extractorInput.getLength());
                    if (extractorInput.getPosition() != 0L) {
                        positionHolder2.position = 0L;
                        return 1;
                    }
                    packetBuffer.reset(bytesToSearch);
                    extractorInput.resetPeekPosition();
                    extractorInput.peekFully(0, bytesToSearch, packetBuffer.data);
                    int searchPosition = packetBuffer.position;
                    int searchEnd = packetBuffer.limit;
                    long firstPcrValue;
                    while (true) {
                        if (searchPosition >= searchEnd) {
                            firstPcrValue = -9223372036854775807L;
                            break;
                        }
                        // Unlike the backward scan, this checks only for the sync byte (71) before
                        // trying to read a PCR there.
                        if (packetBuffer.data[searchPosition] == 71) {
                            firstPcrValue = TsPacketUtil.readPcrTimestamp(packetBuffer, searchPosition, pcrPid);
                            if (firstPcrValue != -9223372036854775807L) {
                                break;
                            }
                        }
                        searchPosition++;
                    }
                    pesReader.firstPcrValue = firstPcrValue;
                    pesReader.isFirstPcrValueRead = true;
                    return 0;
                }
                long firstPcrValue = pesReader.firstPcrValue;
                if (firstPcrValue == -9223372036854775807L) {
                    pesReader.finishReadDuration(extractorInput);
                    return 0;
                }
                // Both PCRs go through the same adjuster. For example, adjusted values of
                // 2,000,000 and 62,000,000 give a duration of 60,000,000.
                long firstTimeUs = timestampAdjuster.adjustTimestamp(firstPcrValue);
                pesReader.durationUs = timestampAdjuster.adjustTimestamp(pesReader.lastPcrValue) - firstTimeUs;
                pesReader.finishReadDuration(extractorInput);
                return 0;
            }
            // Reached only once measurement has finished or been skipped, so the seek map sees the
            // final duration.
            if (!this.hasOutputSeekMap) {
                this.hasOutputSeekMap = true;
                long durationUs = pesReader.durationUs;
                // Binary-search seeking needs a known duration. Without one, the output is told
                // the stream cannot seek.
                if (durationUs != -9223372036854775807L) {
                    TsBinarySearchSeeker tsBinarySearchSeeker = this.tsBinarySearchSeeker = new TsBinarySearchSeeker(pesReader.timestampAdjuster, durationUs, length, this.pcrPid, this.timestampSearchBytes);
                    this.extractorOutput.seekMap(tsBinarySearchSeeker.getSeekMap());
                } else {
                    this.extractorOutput.seekMap(new SeekMap.Unseekable(durationUs));
                }
            }
            // seek(0, 0) clears the buffer, the counters and the reader state before the replay
            // from the start.
            if (this.pendingSeekToStart) {
                this.pendingSeekToStart = false;
                seek(0L, 0L);
                if (extractorInput.getPosition() != 0L) {
                    positionHolder2.position = 0L;
                    return 1;
                }
            }
            BinarySearchSeeker seeker = this.tsBinarySearchSeeker;
            // While a binary search is in progress, each read call goes to the seeker and no
            // packet is parsed.
            if (seeker != null && seeker.isSeeking()) {
                return this.tsBinarySearchSeeker.handlePendingSeek(extractorInput, positionHolder2);
            }
        }
        ParsableByteArray packetBuffer = this.tsPacketBuffer;
        byte[] data = packetBuffer.data;
        // Moves the unread bytes to the front when less than one packet fits behind them
        if (9400 - packetBuffer.position < 188) {
            // Example: position 9300 and limit 9400 leave 100 bytes, which move to offsets 0 to 99
            // with the limit set to 100.
            int bytesLeft = packetBuffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, packetBuffer.position, data, 0, bytesLeft);
            }
            packetBuffer.resetData(bytesLeft, data);
        }
        SparseArray<TsPayloadReader> payloadReaders;
        // Keeps reading into the free tail of the buffer until at least one whole packet is
        // buffered.
        while (true) {
            int bytesLeft = packetBuffer.bytesLeft();
            payloadReaders = this.tsPayloadReaders;
            if (bytesLeft >= 188) {
                break;
            }
            int limit = packetBuffer.limit;
            int read = extractorInput.read(data, limit, 9400 - limit);
            // At end of input, each PES reader that needs it is flushed with an empty payload and
            // flag 1 (the flag a payload-start packet carries), and then -1 ends extraction.
            if (read == -1) {
                for (int i = 0; i < payloadReaders.size(); i++) {
                    TsPayloadReader payloadReader = payloadReaders.valueAt(i);
                    if (payloadReader instanceof PesReader) {
                        PesReader pesPayloadReader = (PesReader) payloadReader;
                        if (pesPayloadReader.needsFlush(hlsMode)) {
                            pesPayloadReader.consume(1, new ParsableByteArray());
                        }
                    }
                }
                return -1;
            }
            packetBuffer.setLimit(limit + read);
        }
        int searchStart = packetBuffer.position;
        int searchLimit = packetBuffer.limit;
        int syncBytePosition = TsPacketUtil.findSyncBytePosition(searchStart, searchLimit, data);
        packetBuffer.setPosition(syncBytePosition);
        int endOfPacket = syncBytePosition + 188;
        // Only a partial packet follows the sync byte, so the skipped bytes join the running
        // count. For example, 200 now after 200 earlier gives 400, which in mode 2 exceeds two
        // packets (376) and fails.
        if (endOfPacket > searchLimit) {
            int bytesSkipped = (syncBytePosition - searchStart) + this.bytesSinceLastSync;
            this.bytesSinceLastSync = bytesSkipped;
            if (this.mode == 2 && bytesSkipped > 376) {
                throw ParserException.createForMalformedContainer("Cannot find sync byte. Most likely not a Transport Stream.", null);
            }
        } else {
            this.bytesSinceLastSync = 0;
        }
        int limit = packetBuffer.limit;
        // Returns so the next call can fetch more data; the position stays on the sync byte.
        if (endOfPacket > limit) {
            return 0;
        }
        // Reads the 4-byte packet header as one big-endian int.
        int header = packetBuffer.readInt();
        // Packets with the transport error indicator (0x800000) set are dropped whole.
        if ((8388608 & header) != 0) {
            packetBuffer.setPosition(endOfPacket);
            return 0;
        }
        // Flag 1 records the payload unit start indicator (0x400000). The adaptation field below
        // may add flag 2.
        int packetFlags = ((4194304 & header) != 0 ? 1 : 0) | 0;
        // The PID is the 13 bits under mask 0x1FFF00. For example, header 0x47010010 gives PID
        // 256.
        int pid = (2096896 & header) >> 8;
        boolean adaptationFieldExists = (header & 32) != 0;
        // Bit 0x10 marks a payload. Packets without one, or on a PID with no reader, are skipped.
        TsPayloadReader payloadReader = (header & 16) != 0 ? payloadReaders.get(pid) : null;
        if (payloadReader == null) {
            packetBuffer.setPosition(endOfPacket);
            return 0;
        }
        if (this.mode != 2) {
            int continuityCounter = header & 15;
            SparseIntArray continuityCounters = this.continuityCounters;
            // A PID seen for the first time defaults to its counter minus one, so its first packet
            // counts as in sequence.
            int previousCounter = continuityCounters.get(pid, continuityCounter - 1);
            continuityCounters.put(pid, continuityCounter);
            // An equal counter marks a duplicate packet, which is dropped, and any other gap
            // resets the reader. Example: previous 15 and current 0 pass, because (15 + 1) & 15 is
            // 0.
            if (previousCounter == continuityCounter) {
                packetBuffer.setPosition(endOfPacket);
                return 0;
            } else if (continuityCounter != ((previousCounter + 1) & 15)) {
                payloadReader.seek();
            }
        }
        if (adaptationFieldExists) {
            // The length byte is followed by a flags byte, whose 0x40 bit (random access
            // indicator) sets flag 2. The skip is one byte short of the length because the flags
            // byte was already read.
            int adaptationFieldLength = packetBuffer.readUnsignedByte();
            packetFlags |= (packetBuffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
            packetBuffer.skipBytes(adaptationFieldLength - 1);
        }
        boolean wasPmtFound = this.pmtFound;
        // Before pmtFound, packets on track PIDs are held back while PAT, PMT and other PIDs still
        // reach their readers. The held-back packets are replayed if the rewind to start happens.
        if (this.mode == 2 || wasPmtFound || !this.trackPids.get(pid, false)) {
            // Capping the limit at the packet end keeps the reader from consuming the next packet;
            // the limit is restored afterwards.
            packetBuffer.setLimit(endOfPacket);
            payloadReader.consume(packetFlags, packetBuffer);
            packetBuffer.setLimit(limit);
        }
        // Tracks ended during this very packet, so on input of known length the next call restarts
        // from position 0.
        if (this.mode != 2 && !wasPmtFound && this.pmtFound && length != -1) {
            this.pendingSeekToStart = true;
        }
        packetBuffer.setPosition(endOfPacket);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        byte[] data = this.tsPacketBuffer.data;
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        // Peeks 940 bytes, which is five packets, without consuming input.
        defaultExtractorInput.peekBytes(data, 0, 940, false);
        // Looks for an offset at which five consecutive packets start with the sync byte
        for (int i = 0; i < 188; i++) {
            boolean found = true;
            for (int i2 = 0; i2 < 5; i2++) {
                if (data[(i2 * 188) + i] != 71) {
                    found = false;
                    break;
                }
            }
            if (found) {
                // The peek position moves to the matching offset so the caller starts on a packet
                // boundary. For example, sync bytes at 3, 191, 379, 567 and 755 give offset 3.
                defaultExtractorInput.advancePeekPosition(i, false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void seek(long position, long timeUs) {
        SparseArray<TsPayloadReader> payloadReaders = this.tsPayloadReaders;
        List<TimestampAdjuster> adjusters = this.timestampAdjusters;
        // Throws IllegalStateException in mode 2.
        Preconditions.checkState(this.mode != 2);
        int size = adjusters.size();
        for (int i = 0; i < size; i++) {
            TimestampAdjuster adjuster = adjusters.get(i);
            long timestampOffsetUs;
            synchronized (adjuster) {
                timestampOffsetUs = adjuster.timestampOffsetUs;
            }
            // An adjuster is reset to timeUs when its offset is unset, or when its first timestamp
            // is known, nonzero and different from timeUs. For example, a first timestamp of
            // 5,000,000 with timeUs 0 resets it, while a first timestamp of 0 does not.
            boolean needsReset = timestampOffsetUs == -9223372036854775807L;
            if (!needsReset) {
                long firstTimestampUs = adjuster.getFirstTimestampUs();
                needsReset = firstTimestampUs != -9223372036854775807L && firstTimestampUs != 0L && firstTimestampUs != timeUs;
            }
            if (needsReset) {
                adjuster.reset(timeUs);
            }
        }
        // A seek to 0 goes back to the beginning without setting a binary-search target.
        if (timeUs != 0L) {
            BinarySearchSeeker seeker = this.tsBinarySearchSeeker;
            if (seeker != null) {
                seeker.setSeekTargetUs(timeUs);
            }
        }
        // Buffered bytes, continuity history and reader state belong to the old position, so all
        // of them are dropped.
        this.tsPacketBuffer.reset(0);
        this.continuityCounters.clear();
        for (int i2 = 0; i2 < payloadReaders.size(); i2++) {
            payloadReaders.valueAt(i2).seek();
        }
        this.bytesSinceLastSync = 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // With bit 1 of flags clear, the output is wrapped in a TransformingExtractorOutput built
        // from timestampAdjusterFactory; otherwise the given output is used as is.
        this.extractorOutput = (this.flags & 1) == 0 ? new TransformingExtractorOutput(extractorOutput, this.timestampAdjusterFactory) : extractorOutput;
    }

    @Override
    public void release() {
    }

    /**
     * Parses program association sections from PID 0 and installs a PmtReader for each program
     * listed.
     */
    public final class PatReader implements StreamCallback {
        /**
         * Scratch space for one 4-byte program entry.
         */
        public final ParsableBitArray patScratch = new ParsableBitArray(new byte[4], 4);

        @Override
        public final void handleEvent(ParsableByteArray sectionData) {
            TsExtractor extractor = TsExtractor.this;
            SparseArray<TsPayloadReader> payloadReaders = extractor.tsPayloadReaders;
            // Acts only on table id 0 with the section syntax bit (0x80) set. Other sections are
            // ignored.
            if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
                sectionData.skipBytes(6);
                // Each program entry is 4 bytes, so, for example, 12 remaining bytes give three
                // entries.
                int programCount = sectionData.bytesLeft() / 4;
                for (int i = 0; i < programCount; i++) {
                    ParsableBitArray scratch = this.patScratch;
                    sectionData.readBytes(0, 4, scratch.data);
                    scratch.setPosition(0);
                    int programNumber = scratch.readBits(16);
                    scratch.skipBits(3);
                    // Program number 0 entries carry no PMT PID here and are skipped.
                    if (programNumber == 0) {
                        scratch.skipBits(13);
                    } else {
                        int pmtPid = scratch.readBits(13);
                        // A PMT PID that already has a reader keeps it, so a PID listed twice is
                        // counted only once.
                        if (payloadReaders.get(pmtPid) == null) {
                            payloadReaders.put(pmtPid, new SectionReader(extractor.new PmtReader(pmtPid)));
                            extractor.remainingPmtsToDetect++;
                        }
                    }
                }
                // Outside mode 2 the PAT reader removes itself after the first valid table, so
                // later PATs are ignored.
                if (extractor.mode != 2) {
                    payloadReaders.remove(0);
                }
            }
        }

        @Override
        public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdSpec trackIdSpec) {
        }
    }

    /**
     * Parses program map sections from one PMT PID, creating readers for the program's elementary
     * streams and ending tracks when the last expected PMT is done.
     */
    public final class PmtReader implements StreamCallback {
        /**
         * Scratch space for one 5-byte elementary-stream entry, also reused for 2-byte fields.
         */
        public final ParsableBitArray pmtScratch = new ParsableBitArray(new byte[5], 5);
        /**
         * Per-section scratch, cleared for each section, holding the chosen reader for each track
         * id.
         */
        public final SparseArray<TsPayloadReader> trackIdToReaders = new SparseArray<>();
        /**
         * Per-section scratch holding the chosen elementary PID for each track id.
         */
        public final SparseIntArray trackIdToReaderScratch = new SparseIntArray();
        public final int pmtPid;

        public PmtReader(int pmtPid) {
            this.pmtPid = pmtPid;
        }

        @Override
        public final void handleEvent(ParsableByteArray sectionData) {
            TsExtractor extractor = TsExtractor.this;
            SparseArray<TsPayloadReader> payloadReaders = extractor.tsPayloadReaders;
            SparseBooleanArray trackIds = extractor.trackIds;
            TsPayloadReader.Factory payloadReaderFactory = extractor.tsPayloadReaderFactory;
            List<TimestampAdjuster> adjusters = extractor.timestampAdjusters;
            int mode = extractor.mode;
            // Table id 2 marks a program map section. Other sections are ignored.
            if (sectionData.readUnsignedByte() == 2) {
                TimestampAdjuster timestampAdjuster;
                // Only outside modes 1 and 2, and while more than one PMT is still expected, does
                // a program get its own adjuster, seeded with the first adjuster's first
                // timestamp. Otherwise the shared first adjuster is used.
                if (mode != 1 && mode != 2 && extractor.remainingPmtsToDetect != 1) {
                    timestampAdjuster = new TimestampAdjuster(adjusters.get(0).getFirstTimestampUs());
                    adjusters.add(timestampAdjuster);
                } else {
                    timestampAdjuster = adjusters.get(0);
                }
                if ((sectionData.readUnsignedByte() & 128) != 0) {
                    // Skips the rest of the section length, reads the program number, then skips
                    // the version and section-number bytes.
                    sectionData.skipBytes(1);
                    int programNumber = sectionData.readUnsignedShort();
                    sectionData.skipBytes(3);
                    ParsableBitArray scratch = this.pmtScratch;
                    sectionData.readBytes(0, 2, scratch.data);
                    scratch.setPosition(0);
                    // After 3 reserved bits, the next 13 bits give the PID carrying this program's
                    // PCR, which duration measurement uses later.
                    scratch.skipBits(3);
                    extractor.pcrPid = scratch.readBits(13);
                    sectionData.readBytes(0, 2, scratch.data);
                    scratch.setPosition(0);
                    // After 4 reserved bits, a 12-bit length covers the program-level descriptors,
                    // which are skipped.
                    scratch.skipBits(4);
                    sectionData.skipBytes(scratch.readBits(12));
                    // In mode 2 a single reader for stream type 21 is created and initialized
                    // here, then reused by later entries of that type.
                    if (mode == 2 && extractor.sdtReader == null) {
                        TsPayloadReader reader = payloadReaderFactory.createPayloadReader(21, new TsPayloadReader.StreamInfo(21, null, 0, null, ColorFormat.EMPTY_BYTE_ARRAY));
                        extractor.sdtReader = reader;
                        if (reader != null) {
                            reader.init(timestampAdjuster, extractor.extractorOutput, new TsPayloadReader.TrackIdSpec(programNumber, 21, 8192));
                        }
                    }
                    SparseArray<TsPayloadReader> trackReaders = this.trackIdToReaders;
                    trackReaders.clear();
                    SparseIntArray trackPidScratch = this.trackIdToReaderScratch;
                    trackPidScratch.clear();
                    int remainingEntriesLength = sectionData.bytesLeft();
                    while (remainingEntriesLength > 0) {
                        // Entry layout: 8-bit stream type, 3 reserved bits, 13-bit elementary PID,
                        // 4 reserved bits, then a 12-bit descriptor length.
                        sectionData.readBytes(0, 5, scratch.data);
                        scratch.setPosition(0);
                        int streamType = scratch.readBits(8);
                        scratch.skipBits(3);
                        int elementaryPid = scratch.readBits(13);
                        scratch.skipBits(4);
                        int esInfoLength = scratch.readBits(12);
                        int descriptorsStart = sectionData.position;
                        int descriptorsEnd = descriptorsStart + esInfoLength;
                        int descriptorStreamType = -1;
                        String language = null;
                        ArrayList subtitleInfos = null;
                        int audioType = 0;
                        while (sectionData.position < descriptorsEnd) {
                            int descriptorTag = sectionData.readUnsignedByte();
                            int descriptorLength = sectionData.readUnsignedByte();
                            int nextDescriptorPosition = sectionData.position + descriptorLength;
                            // A descriptor that runs past the entry's descriptor block stops
                            // descriptor parsing for this entry.
                            if (nextDescriptorPosition > descriptorsEnd) {
                                break;
                            }
                            // Tag 5 carries a 4-byte format identifier that maps to a stream type
                            // code. An unrecognized identifier leaves the code unchanged.
                            if (descriptorTag == 5) {
                                long formatIdentifier = sectionData.readUnsignedInt();
                                if (formatIdentifier == 1094921523L) {
                                    descriptorStreamType = 129;
                                } else if (formatIdentifier == 1161904947L) {
                                    descriptorStreamType = 135;
                                } else if (formatIdentifier != 1094921524L) {
                                    if (formatIdentifier == 1212503619L) {
                                        descriptorStreamType = 36;
                                    }
                                } else {
                                    descriptorStreamType = 172;
                                }
                            } else if (descriptorTag == 106) {
                                descriptorStreamType = 129;
                            } else if (descriptorTag == 122) {
                                descriptorStreamType = 135;
                            } else if (descriptorTag != 127) {
                                if (descriptorTag == 123) {
                                    descriptorStreamType = 138;
                                } else if (descriptorTag == 10) {
                                    // Tag 10 gives a 3-character language code followed by an
                                    // audio type byte.
                                    language = sectionData.readString(3, StandardCharsets.UTF_8).trim();
                                    audioType = sectionData.readUnsignedByte();
                                } else if (descriptorTag == 89) {
                                    // Tag 89 holds repeated 8-byte entries, each a 3-character
                                    // language, one skipped byte and 4 bytes of initialization
                                    // data.
                                    subtitleInfos = new ArrayList<>();
                                    while (sectionData.position < nextDescriptorPosition) {
                                        String subtitleLanguage = sectionData.readString(3, StandardCharsets.UTF_8).trim();
                                        sectionData.readUnsignedByte();
                                        byte[] initializationData = new byte[4];
                                        sectionData.readBytes(0, 4, initializationData);
                                        subtitleInfos.add(new TsPayloadReader.SubtitleInfo(subtitleLanguage, initializationData));
                                    }
                                    descriptorStreamType = 89;
                                } else if (descriptorTag == 111) {
                                    descriptorStreamType = 257;
                                }
                            } else {
                                // Tag 127 is an extension descriptor, and its next byte selects
                                // the stream type code.
                                int extensionTag = sectionData.readUnsignedByte();
                                if (extensionTag != 21) {
                                    if (extensionTag == 14) {
                                        descriptorStreamType = 136;
                                    } else if (extensionTag == 33) {
                                        descriptorStreamType = 139;
                                    }
                                } else {
                                    descriptorStreamType = 172;
                                }
                            }
                            // Jumps to the next descriptor however much was read, so partly read
                            // or unknown descriptors keep parsing aligned.
                            sectionData.skipBytes(nextDescriptorPosition - sectionData.position);
                        }
                        sectionData.setPosition(descriptorsEnd);
                        TsPayloadReader.StreamInfo streamInfo = new TsPayloadReader.StreamInfo(descriptorStreamType, language, audioType, subtitleInfos, Arrays.copyOfRange(sectionData.data, descriptorsStart, descriptorsEnd));
                        // Only stream types 5 and 6 take the type derived from descriptors, which
                        // stays -1 when no descriptor matched.
                        if (streamType == 6 || streamType == 5) {
                            streamType = descriptorStreamType;
                        }
                        // Each entry uses 5 header bytes plus its descriptors. For example, two
                        // entries with 6 descriptor bytes each use 22 bytes, and the loop ends at
                        // 0.
                        esInfoLength += 5;
                        remainingEntriesLength -= esInfoLength;
                        int trackId;
                        if (mode == 2) {
                            trackId = streamType;
                        } else {
                            trackId = elementaryPid;
                        }
                        // Track ids created by an earlier PMT are skipped, so repeated sections do
                        // not create readers again.
                        if (!trackIds.get(trackId)) {
                            TsPayloadReader reader = mode == 2 && streamType == 21 ? extractor.sdtReader : payloadReaderFactory.createPayloadReader(streamType, streamInfo);
                            // In mode 2 the lowest PID wins for each stream type, and the 8192
                            // default, above any 13-bit PID, lets the first one in. For example,
                            // entries of one type on PIDs 257 then 256 keep 256.
                            if (mode != 2 || elementaryPid < trackPidScratch.get(trackId, 8192)) {
                                trackPidScratch.put(trackId, elementaryPid);
                                trackReaders.put(trackId, reader);
                            }
                        }
                    }
                    int size = trackPidScratch.size();
                    for (int i = 0; i < size; i++) {
                        int trackId = trackPidScratch.keyAt(i);
                        int trackPid = trackPidScratch.valueAt(i);
                        trackIds.put(trackId, true);
                        extractor.trackPids.put(trackPid, true);
                        TsPayloadReader reader = trackReaders.valueAt(i);
                        // A null reader still marks its track id and PID but installs nothing, so
                        // packets on that PID are skipped.
                        if (reader != null) {
                            // The shared mode-2 reader was initialized when it was created and is
                            // not initialized again.
                            if (reader != extractor.sdtReader) {
                                reader.init(timestampAdjuster, extractor.extractorOutput, new TsPayloadReader.TrackIdSpec(programNumber, trackId, 8192));
                            }
                            payloadReaders.put(trackPid, reader);
                        }
                    }
                    // In mode 2 the first PMT ends tracks at once, and later PMTs only add
                    // readers.
                    if (mode == 2) {
                        if (!extractor.pmtFound) {
                            extractor.extractorOutput.endTracks();
                            extractor.remainingPmtsToDetect = 0;
                            extractor.pmtFound = true;
                            return;
                        }
                    } else {
                        // Outside mode 2 this PMT's reader is removed, so its later sections are
                        // ignored. Mode 1 ends tracks after one PMT; other modes end them once
                        // every announced PMT is parsed.
                        payloadReaders.remove(this.pmtPid);
                        int remainingPmts;
                        if (mode == 1) {
                            remainingPmts = 0;
                        } else {
                            remainingPmts = extractor.remainingPmtsToDetect - 1;
                        }
                        extractor.remainingPmtsToDetect = remainingPmts;
                        if (remainingPmts == 0) {
                            extractor.extractorOutput.endTracks();
                            extractor.pmtFound = true;
                        }
                    }
                }
            }
        }

        @Override
        public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdSpec trackIdSpec) {
        }
    }
}
