/*
 * Abstract ExoPlayer media chunk that keeps its own start and end times next to the base chunk's
 * times. It also holds a track-output map and a sample-index array that lookups read by position.
 */
package unnamed;

import com.google.common.base.Preconditions;

public abstract class IndexedMediaChunk extends androidx.media3.exoplayer.source.chunk.MediaChunk {
    public final long endTime;
    public TrackOutputMap decoder;
    public int[] sampleIndices;
    public final long startTime;

    public IndexedMediaChunk(androidx.media3.datasource.DataSource dataSource, androidx.media3.datasource.DataSpec dataSpec, androidx.media3.common.Format format, int kind, Object payload, long chunkStart, long chunkEnd, long startTime, long endTime, long sequence) {
        super(dataSource, dataSpec, format, kind, payload, chunkStart, chunkEnd, sequence);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getSampleIndex(int index) {
        // Guava's checkNotNull throws NullPointerException when sampleIndices was never assigned.
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return Preconditions.checkNotNull(this.sampleIndices)[index];
    }
}
