/*
 * Holds the fixed description of one media chunk load: the data spec, the track format and
 * selection values, and the chunk's start and end times in microseconds. Subclasses supply the
 * loading that Loader.Loadable requires. Each instance reads through a CountingDataSource wrapped
 * around the given upstream source and takes its own id when constructed.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

import com.google.common.base.Preconditions;

public abstract class BaseChunkLoadable implements Loader.Loadable {
    public final CountingDataSource dataSource;
    public final SourceSpec dataSpec;
    public final int trackSelectionData;
    public final androidx.media3.common.Format format;
    public final int trackSelectionReason;
    public final Object trackSelectionData2;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long chunkUid;

    public BaseChunkLoadable(UpstreamSource upstreamSource, SourceSpec sourceSpec, int selectionData, androidx.media3.common.Format format, int selectionReason, Object selectionData2, long startTimeUs, long endTimeUs) {
        this.dataSource = new CountingDataSource(upstreamSource);
        // A null spec throws NullPointerException here, so dataSpec is non-null afterwards.
        this.dataSpec = Preconditions.checkNotNull(sourceSpec);
        this.trackSelectionData = selectionData;
        this.format = format;
        this.trackSelectionReason = selectionReason;
        this.trackSelectionData2 = selectionData2;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Each loadable takes the next value of a shared atomic counter, so loadables get distinct
        // ids.
        this.chunkUid = LoadIds.nextId.getAndIncrement();
    }
}
