/*
 * Metadata entry holding an MP4 creation time, modification time and timescale as raw longs,
 * compared, hashed and printed by all three.
 */
package unnamed;

public final class Mp4Timestamp implements Metadata2.Entry {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long j, long j2, long j3) {
        this.creationTime = j;
        this.modificationTime = j2;
        this.timescale = j3;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) other;
        if (this.creationTime == mp4Timestamp.creationTime && this.modificationTime == mp4Timestamp.modificationTime && this.timescale == mp4Timestamp.timescale) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Seeds with 527 (17 times 31), then adds the hashes of creation time, modification time
        // and timescale, multiplying the running total by 31 before each of the last two
        // additions.
        return LongHashes.hash(this.timescale) + ((LongHashes.hash(this.modificationTime) + ((LongHashes.hash(this.creationTime) + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
    }
}
