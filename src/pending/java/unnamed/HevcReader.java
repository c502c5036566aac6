/*
 * Parses an H.265 stream carried in MPEG-TS packets. consume() writes every byte straight to the
 * output track as sample data, then scans those bytes for start codes so that finishNalUnit()
 * closes each NAL unit and beginNalUnit() opens the next. Until a format exists, the VPS, SPS and
 * PPS units are gathered and combined into one Format; prefix and suffix SEI units are unescaped
 * and passed to the sample reader's timestamp buffer. PictureState turns NAL boundaries into
 * picture sizes and keyframe flags. createTracks() must run first, and seek() clears the parsing
 * state.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;

import com.google.common.base.Preconditions;

import java.util.Collections;

public final class HevcReader implements ElementaryStreamReader {
    public final SampleReader sampleReader;
    public final ParsableByteArray scratchBuffer;
    /**
     * Holds partial start-code matches between consume() calls, so a start code split across two
     * chunks is still found.
     */
    public final boolean[] prefixFlags;
    public final StreamBuffer vpsBuffer;
    public final StreamBuffer spsBuffer;
    public final StreamBuffer ppsBuffer;
    public final StreamBuffer seiBuffer;
    public final StreamBuffer sliceBuffer;
    /**
     * Count of bytes already written to outputTrack; subtracting the bytes that lie past a start
     * code gives that start code's absolute position in the stream.
     */
    public long totalBytes;
    public TrackOutput outputTrack;
    public PictureState currentState;
    public String codecName;
    /**
     * Time of the current PES packet; each NAL unit that begins while it is current takes this
     * time.
     */
    public long pesTimeUs;
    /**
     * Set once the parameter sets have produced a Format. From then on the VPS, SPS and PPS
     * buffers stop collecting, and pending pictures may be written out.
     */
    public boolean hasOutputFormat;

    public HevcReader(SampleReader sampleReader) {
        this.sampleReader = sampleReader;
        this.prefixFlags = new boolean[3];
        // Each buffer collects only units of its own type: 32 to 34 are the HEVC video, sequence
        // and picture parameter sets, 39 is the prefix SEI and 40 the suffix SEI.
        this.vpsBuffer = new StreamBuffer(32);
        this.spsBuffer = new StreamBuffer(33);
        this.ppsBuffer = new StreamBuffer(34);
        this.seiBuffer = new StreamBuffer(39);
        this.sliceBuffer = new StreamBuffer(40);
        // no timestamp known yet
        this.pesTimeUs = -9223372036854775807L;
        this.scratchBuffer = new ParsableByteArray();
    }

    /**
     * Must run before consume() or packetFinished(), which require outputTrack. PictureState is built here because it
     * writes to that track.
     */
    @Override
    public void createTracks(ExtractorOutput extractorOutput, StreamPayloadReader.TrackIds trackIds) {
        trackIds.nextId();
        trackIds.checkInitialized();
        this.codecName = trackIds.formatId;
        trackIds.checkInitialized();
        // Track type 2 is the video type in media3's track type constants.
        TrackOutput trackOutput = extractorOutput.track(trackIds.trackId, 2);
        this.outputTrack = trackOutput;
        this.currentState = new PictureState(trackOutput);
        this.sampleReader.createTracks(extractorOutput, trackIds);
    }

    @Override
    public void seek() {
        // hasOutputFormat is not reset, so a format that was already built is kept and the
        // parameter sets are not collected again.
        this.totalBytes = 0L;
        this.pesTimeUs = -9223372036854775807L;
        NalUnitUtil.clearPrefixFlags(this.prefixFlags);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.sliceBuffer.reset();
        this.seiBuffer.reset();
        this.sampleReader.timestampBuffer.flush(0);
        PictureState state = this.currentState;
        // currentState stays null until createTracks() has run.
        if (state != null) {
            state.prefixOffset = false;
            state.firstSliceFlag = false;
            state.pictureStart = false;
            state.hasPendingPicture = false;
            state.isParameterSetSeen = false;
        }
    }

    @Override
    public void packetStarted(long j, int i) {
        this.pesTimeUs = j;
    }

    @Override
    public void consume(ParsableByteArray inputBuffer) {
        Preconditions.checkNotNull(this.outputTrack);
        while (inputBuffer.bytesLeft() > 0) {
            int position = inputBuffer.getPosition();
            int limit = inputBuffer.limit();
            byte[] data = inputBuffer.getData();
            // The whole remaining chunk is counted and written to the track before the scan, so
            // the positions found below are worked back from totalBytes.
            this.totalBytes += inputBuffer.bytesLeft();
            this.outputTrack.sampleData(inputBuffer, inputBuffer.bytesLeft());
            while (position < limit) {
                int index = NalUnitUtil.findNalUnit(data, position, limit, this.prefixFlags);
                if (index == limit) {
                    // With no start code in the rest of the chunk, those bytes belong to the
                    // current NAL unit, and the chunk has already been passed to the track.
                    appendNalData(position, limit, data);
                    return;
                }
                // The type is held in bits 1 to 6 of the first header byte after the 3-byte start
                // code; for example, header byte 0x40 gives (0x40 & 0x7E) >> 1 = 32, a VPS.
                int nalUnitType = (data[index + 3] & 126) >> 1;
                int startCodeLength = 3;
                // A zero just before the match makes this a 4-byte start code, so that zero is not
                // counted as data of the unit that is ending.
                if (index > position && data[index - 1] == 0) {
                    index--;
                    startCodeLength = 4;
                }
                int nalLength = index - position;
                if (nalLength > 0) {
                    appendNalData(position, index, data);
                }
                // The bytes from this start code to the end of the chunk are already written to
                // the track, so they lie after the unit that is ending.
                int bytesWrittenPastPosition = limit - index;
                long absolutePosition = this.totalBytes - bytesWrittenPastPosition;
                // findNalUnit can report a start code that began in an earlier chunk, at an index
                // before position; those -nalLength bytes were already appended and are dropped
                // from the buffers as padding.
                int sampleOffset = nalLength < 0 ? -nalLength : 0;
                // The ending unit must be finished before the new one begins, because
                // beginNalUnit() overwrites the positions and flags that finishNalUnit() reads.
                finishNalUnit(bytesWrittenPastPosition, sampleOffset, absolutePosition, this.pesTimeUs);
                beginNalUnit(bytesWrittenPastPosition, nalUnitType, absolutePosition, this.pesTimeUs);
                // The new unit's data, header included, starts right after its start code.
                position = index + startCodeLength;
            }
        }
    }

    @Override
    public void packetFinished(boolean endOfStream) {
        Preconditions.checkNotNull(this.outputTrack);
        // At end of stream the last unit is closed and a unit of type 48 is opened. That type is
        // at least 32 and is not 40, so beginNalUnit() can write out the pending picture, and no
        // buffer collects it.
        if (endOfStream) {
            this.sampleReader.timestampBuffer.flush(0);
            finishNalUnit(0, 0, this.totalBytes, this.pesTimeUs);
            beginNalUnit(0, 48, this.totalBytes, this.pesTimeUs);
        }
    }

    /**
     * Feeds part of the current NAL unit to the open buffers. For slice units it also looks for
     * the byte after the 2-byte NAL header, whose top bit is the flag for the first slice in a
     * picture.
     */
    public void appendNalData(int start, int end, byte[] data) {
        PictureState state = this.currentState;
        if (state.prefixOffset) {
            int remaining = state.prefixBytesRemaining;
            // prefixBytesRemaining counts the bytes of this unit seen in earlier chunks; for
            // example, after a 1-byte chunk, the next chunk starting at 0 finds the flag at 0 + 2
            // - 1 = 1.
            int flagIndex = (start + 2) - remaining;
            if (flagIndex < end) {
                state.firstSliceFlag = (data[flagIndex] & 128) != 0;
                state.prefixOffset = false;
            } else {
                state.prefixBytesRemaining = remaining + (end - start);
            }
        }
        // The parameter sets are only needed to build the format, so they are collected only until
        // it exists.
        if (!this.hasOutputFormat) {
            this.vpsBuffer.append(start, end, data);
            this.spsBuffer.append(start, end, data);
            this.ppsBuffer.append(start, end, data);
        }
        this.seiBuffer.append(start, end, data);
        this.sliceBuffer.append(start, end, data);
    }

    /**
     * Resets the per-unit state for the unit that starts at position, and ends a pending picture
     * when a non-slice unit other than a suffix SEI arrives.
     */
    public void beginNalUnit(int offset, int nalUnitType, long position, long timeUs) {
        boolean randomAccess;
        PictureState state = this.currentState;
        boolean formatReady = this.hasOutputFormat;
        state.firstSliceFlag = false;
        state.pictureStart = false;
        state.sampleTimeUs = timeUs;
        state.prefixBytesRemaining = 0;
        // Despite its name, sliceTimeUs holds a byte position: the start of this unit, which is
        // later used to measure picture sizes.
        state.sliceTimeUs = position;
        if (nalUnitType >= 32 && nalUnitType != 40) {
            // A pending picture ends before this unit, unless a run of parameter sets or SEI has
            // already opened a new picture; with no format yet, it is dropped without metadata.
            if (state.hasPendingPicture && !state.isParameterSetSeen) {
                if (formatReady) {
                    state.outputPicture(offset);
                }
                state.hasPendingPicture = false;
            }
            // Only the first of a run of parameter sets, access unit delimiters (35) or prefix SEI
            // units marks a picture start; isParameterSetSeen then stays set until that picture's
            // first slice.
            if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
                state.pictureStart = !state.isParameterSetSeen;
                state.isParameterSetSeen = true;
            }
        }
        // Types 16 to 21 are the random access pictures, whose samples get the keyframe flag.
        randomAccess = nalUnitType >= 16 && nalUnitType <= 21;
        state.isRandomAccess = randomAccess;
        // Slice units, types up to 9 and 16 to 21, carry the first-slice flag, so appendNalData()
        // is told to look for it.
        state.prefixOffset = randomAccess || nalUnitType <= 9;
        if (!this.hasOutputFormat) {
            this.vpsBuffer.start(nalUnitType);
            this.spsBuffer.start(nalUnitType);
            this.ppsBuffer.start(nalUnitType);
        }
        this.seiBuffer.start(nalUnitType);
        this.sliceBuffer.start(nalUnitType);
    }

    /**
     * Closes the unit that ends at position. It decides whether that unit begins a new picture,
     * writing out the pending one if so, and then completes any buffers the unit filled.
     */
    public void finishNalUnit(int offset, int discardPadding, long position, long timeUs) {
        TimestampOrderedSampleBuffer timestampOrderedSampleBuffer = this.sampleReader.timestampBuffer;
        PictureState state = this.currentState;
        boolean formatReady = this.hasOutputFormat;
        // This is the first slice after a run of parameter sets; that run already opened the
        // picture, so only the keyframe flag is taken from the slice.
        if (state.isParameterSetSeen && state.firstSliceFlag) {
            state.isCurrentKeyframe = state.isRandomAccess;
            state.isParameterSetSeen = false;
        } else if (state.pictureStart || state.firstSliceFlag) {
            if (formatReady && state.hasPendingPicture) {
                // The pending picture ends where this unit started; its offset is this unit's
                // length plus the bytes already written after it.
                state.outputPicture(((int) (position - state.sliceTimeUs)) + offset);
            }
            // The next pending picture starts at this unit and takes the time of the packet that
            // this unit began in.
            state.previousTimeUs = state.sliceTimeUs;
            state.previousSampleTimeUs = state.sampleTimeUs;
            state.isCurrentKeyframe = state.isRandomAccess;
            state.hasPendingPicture = true;
        }
        if (!this.hasOutputFormat) {
            StreamBuffer vps = this.vpsBuffer;
            vps.end(discardPadding);
            StreamBuffer sps = this.spsBuffer;
            sps.end(discardPadding);
            StreamBuffer pps = this.ppsBuffer;
            pps.end(discardPadding);
            // The format is built once all three parameter sets are complete, with VPS, SPS and
            // PPS placed back to back as initialization data.
            if (vps.isCompleted && sps.isCompleted && pps.isCompleted) {
                String id = this.codecName;
                int vpsLength = vps.length;
                byte[] initializationData = new byte[vpsLength + sps.length + pps.length];
                System.arraycopy(vps.data, 0, initializationData, 0, vpsLength);
                System.arraycopy(sps.data, 0, initializationData, vps.length, sps.length);
                System.arraycopy(pps.data, 0, initializationData, vps.length + sps.length, pps.length);
                NalUnitUtil.H265SpsData spsData = NalUnitUtil.parseH265SpsNalUnit(sps.data, 3, sps.length, null);
                NalUnitUtil.H265ProfileTierLevel profile = spsData.profileTierLevel;
                String codecs = profile != null ? CodecStringBuilder.buildHevcCodecString(profile.generalProfileSpace, profile.generalTierFlag, profile.generalProfileIdc, profile.generalProfileCompatibilityFlags, profile.constraintBytes, profile.generalLevelIdc) : null;
                androidx.media3.common.Format.Builder formatBuilder = new androidx.media3.common.Format.Builder();
                formatBuilder.setId(id);
                formatBuilder.setContainerMimeType("video/mp2t");
                formatBuilder.setSampleMimeType("video/hevc");
                formatBuilder.setCodecs(codecs);
                formatBuilder.setWidth(spsData.width);
                formatBuilder.setHeight(spsData.height);
                formatBuilder.setDecodedWidth(spsData.decodedWidth);
                formatBuilder.setDecodedHeight(spsData.decodedHeight);
                // The SPS stores bit depths minus 8 and sub-layers minus 1, so both are added back
                // here and on the sub-layer line below.
                formatBuilder.setColorInfo(new ColorSpec(spsData.colorSpace, spsData.colorRange, spsData.colorTransfer, spsData.bitDepthLumaMinus8 + 8, spsData.bitDepthChromaMinus8 + 8, (byte[]) null));
                formatBuilder.setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio);
                formatBuilder.setMaxNumReorderSamples(spsData.maxNumReorderPics);
                formatBuilder.setMaxSubLayers(spsData.maxSubLayersMinus1 + 1);
                formatBuilder.setInitializationData(Collections.singletonList(initializationData));
                androidx.media3.common.Format format = formatBuilder.build();
                this.outputTrack.format(format);
                int reorderSize = format.maxNumReorderSamples;
                // The format must carry a reorder depth, which then becomes the timestamp buffer's
                // maximum size.
                Preconditions.checkState(reorderSize != -1);
                timestampOrderedSampleBuffer.setMaxSize(reorderSize);
                this.hasOutputFormat = true;
            }
        }
        StreamBuffer prefixSei = this.seiBuffer;
        // end() reports whether a complete SEI unit was collected; its bytes are unescaped in
        // place and passed on with the unit's time.
        if (prefixSei.end(discardPadding)) {
            ParsableByteArray scratch = this.scratchBuffer;
            scratch.reset(prefixSei.data, NalUnitUtil.unescapeStream(prefixSei.data, prefixSei.length));
            scratch.skipBytes(5);
            timestampOrderedSampleBuffer.add(timeUs, scratch);
        }
        StreamBuffer suffixSei = this.sliceBuffer;
        if (suffixSei.end(discardPadding)) {
            ParsableByteArray scratch = this.scratchBuffer;
            scratch.reset(suffixSei.data, NalUnitUtil.unescapeStream(suffixSei.data, suffixSei.length));
            scratch.skipBytes(5);
            timestampOrderedSampleBuffer.add(timeUs, scratch);
        }
    }

    /**
     * State of the picture being assembled. sliceTimeUs and previousTimeUs hold byte positions,
     * while sampleTimeUs and previousSampleTimeUs hold times.
     */
    public static final class PictureState {
        public final TrackOutput trackOutput;
        public long sliceTimeUs;
        public long previousSampleTimeUs;
        public boolean isRandomAccess;
        public long previousTimeUs;
        public long sampleTimeUs;
        public boolean isCurrentKeyframe;
        public int prefixBytesRemaining;
        public boolean prefixOffset;
        public boolean firstSliceFlag;
        public boolean pictureStart;
        public boolean hasPendingPicture;
        public boolean isParameterSetSeen;

        public PictureState(TrackOutput trackOutput) {
            this.trackOutput = trackOutput;
        }

        /**
         * Writes the pending picture's metadata: its time, its keyframe flag, its size from
         * previousTimeUs to sliceTimeUs, and the number of bytes already written after it.
         */
        public void outputPicture(int offset) {
            int flags;
            // Nothing is written while the picture has no known time, or when it would span zero
            // bytes.
            if (this.previousSampleTimeUs == -9223372036854775807L || this.sliceTimeUs == this.previousTimeUs) {
                return;
            }
            boolean keyframe = this.isCurrentKeyframe;
            if (keyframe) {
                // Flag 1 is the keyframe flag among media3's buffer flags.
                flags = 1;
            } else {
                flags = 0;
            }
            this.trackOutput.sampleMetadata(this.previousSampleTimeUs, flags, (int) (this.sliceTimeUs - this.previousTimeUs), offset, null);
        }
    }
}
