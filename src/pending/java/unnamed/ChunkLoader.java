/*
 * Loads one media chunk through an extractor into the track outputs, and can resume a partial
 * load. The first call shifts each output's sample offset and the chunk's time bounds by the
 * period offset, then initialises the extractor. Each call reads from where bytesLoaded left off
 * until the extractor stops or cancel() is set. Image grids then get filler samples for their
 * remaining tiles.
 */
package unnamed;

import androidx.media3.common.Format;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class ChunkLoader extends BaseMediaChunk {
    /**
     * Written by cancel() and read in the load loop; it is volatile so the loop sees the change.
     */
    public volatile boolean canceled;
    public final ChunkExtractor extractor;
    public long bytesLoaded;
    public boolean loadCompleted;
    public final int paddingUs;
    public final long timeOffsetUs;

    public ChunkLoader(UpstreamSource dataSource, LoadSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, long startUs, long endUs, int baseChunkPaddingUs, long timeOffsetInPeriodUs, ChunkExtractor extractor) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkIndex, startUs, endUs);
        this.paddingUs = baseChunkPaddingUs;
        this.timeOffsetUs = timeOffsetInPeriodUs;
        this.extractor = extractor;
    }

    @Override
    public final void cancel() {
        this.canceled = true;
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.chunkIndex + ((long) this.paddingUs);
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void load() throws IOException {
        TrackOutputMap output = Preconditions.checkNotNull(this.decoder);
        if (this.bytesLoaded == 0) {
            // Start and end times of -9223372036854775807 are kept as is, while others move by the
            // offset, so a start of 10000000 with an offset of 2000000 becomes 8000000.
            long clippedStartTimeUs = this.startTime == -9223372036854775807L ? -9223372036854775807L : this.startTime - this.timeOffsetUs;
            long clippedEndTimeUs = this.endTime == -9223372036854775807L ? -9223372036854775807L : this.endTime - this.timeOffsetUs;
            long j = this.timeOffsetUs;
            for (ChunkTrack sampleQueue : output.trackOutputs) {
                if (sampleQueue.sampleOffsetUs != j) {
                    sampleQueue.sampleOffsetUs = j;
                    sampleQueue.sampleOffsetChanged = true;
                }
            }
            this.extractor.init(output, clippedStartTimeUs, clippedEndTimeUs);
        }
        try {
            LoadSpec dataSpec = this.dataSpec.subrange(this.bytesLoaded);
            CountingDataSource dataSource = this.dataSource;
            DefaultExtractorInput extractorInput = new DefaultExtractorInput(dataSource, dataSpec.position, dataSource.open(dataSpec));
            try {
                while (!this.canceled && this.extractor.read(extractorInput)) {
                }
                Format primaryTrackFormat = this.trackFormat;
                String sampleMimeType = primaryTrackFormat.m;
                int gridRows = primaryTrackFormat.M;
                int gridCols = primaryTrackFormat.N;
                if (MimeTypeUtil.isImage(sampleMimeType) && (gridRows > 1 || gridCols > 1) && gridRows != -1 && gridCols != -1) {
                    // One empty sample per remaining tile of the image grid
                    TrackOutput imageOutput = output.getOutputForTrackType(4);
                    int numTiles = gridRows * gridCols;
                    // Each tile gets an equal share of the chunk: 2 rows by 3 columns over 6000000
                    // us gives 1000000 us per tile, with empty samples at 1000000 through 5000000,
                    // since the loop starts at tile 1.
                    long tileDurationUs = (this.endTimeUs - this.startTimeUs) / ((long) numTiles);
                    for (int tileNumber = 1; tileNumber < numTiles; tileNumber++) {
                        imageOutput.sampleData(0, new ParsableByteArray());
                        imageOutput.sampleMetadata(((long) tileNumber) * tileDurationUs, 0, 0, 0, null);
                    }
                }
            } finally {
                // Progress is saved even when reading throws, so a retried load opens a subrange
                // after the consumed bytes; an input position of 5000 with a spec position of 1000
                // stores 4000.
                this.bytesLoaded = extractorInput.position - this.dataSpec.position;
            }
        } finally {
            ChatPreferencesProvider.closeQuietly(this.dataSource);
        }
        // A canceled load stays incomplete.
        this.loadCompleted = !this.canceled;
    }
}
