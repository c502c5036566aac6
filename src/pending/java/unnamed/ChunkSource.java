package unnamed;

import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

/** Supplies the {@link MediaChunk}s of a stream to load. */
public interface ChunkSource {

  /**
   * Throws an error that's preventing the loading of a chunk, if there is one.
   *
   * @throws IOException The underlying error.
   */
  void maybeThrowError() throws IOException;

  /**
   * Returns an adjusted seek position being given the desired seek position.
   *
   * @param positionUs The position to seek to, in microseconds.
   * @param parameters The {@link SeekParameters} to adjust the seek.
   * @return The adjusted seek position, in microseconds.
   */
  long getAdjustedSeekPositionUs(long positionUs, SeekParameters parameters);

  /**
   * Returns the preferred size of the queue for the given playback position.
   */
  int getPreferredQueueSize(long positionUs, List<? extends MediaChunk> queue);

  /**
   * Called when a chunk load for this source has been completed.
   */
  void onChunkLoadCompleted(BaseChunkLoadable chunk);

  /**
   * Returns whether the ongoing load of the given chunk should be cancelled.
   */
  boolean shouldCancelLoad(long positionUs, BaseChunkLoadable loadingChunk, List<? extends MediaChunk> queue);

  /**
   * Called when a load of a chunk that belongs to this source errors.
   */
  boolean onChunkLoadError(BaseChunkLoadable chunk, boolean useFallback, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, LoadErrorHandlingPolicy loadErrorHandlingPolicy);

    /**
     * Writes the next chunk to load, if any, into the output.
     *
     * @param player The current loading state.
     * @param playbackPositionUs The current playback position in microseconds.
     * @param queue The queue of buffered {@link MediaChunk}s.
     * @param output The holder for the next chunk.
     */
  void getNextChunk(
       LoadingInfo player,
       long playbackPositionUs,
       List<? extends MediaChunk> queue,
       RequestState output);

  /** Releases the chunk source and associated resources. */
  void release();
}
