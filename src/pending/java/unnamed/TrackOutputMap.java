/*
 * Finds the output for a track type by linear search over two parallel arrays. The first match
 * wins, and an unmatched type is logged and sent to a new discarding output.
 */
package unnamed;

/** Maps track types to their track outputs. */
public final class TrackOutputMap implements ChunkExtractor.TrackOutputProvider {

    public final int[] trackTypes;
    /**
     * Indexed like trackTypes and must be at least as long.
     */
    public final ChunkTrack[] trackOutputs;

    public TrackOutputMap(int[] trackTypes, ChunkTrack[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    public final TrackOutput getOutputForTrackType(int trackType) {
        for (int i = 0; i < trackTypes.length; i++) {
            if (trackType == trackTypes[i]) {
                return trackOutputs[i];
            }
        }
        MediaLog.log("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new DiscardingTrackOutput();
    }
}
