/*
 * Immutable list of track groups with value equality and a lazily cached hash; EMPTY holds no
 * groups.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    /**
     * Zero means not yet computed, so a list whose hash is 0 is rehashed on every call.
     */
    public int hashCodeCache;
    public final ImmutableList<TrackGroup> trackGroups;
    public final int length;

    static {
        MediaUtil.keyForField(0);
    }

    public TrackGroupArray(TrackGroup... groups) {
        this.trackGroups = ImmutableList.copyOf(groups);
        this.length = groups.length;
        // Compares every pair, so n groups cost n(n-1)/2 checks; duplicates are only logged, and
        // the array is still built.
        for (int i = 0; i < this.trackGroups.size(); i++) {
            int i2 = i + 1;
            for (int i3 = i2; i3 < this.trackGroups.size(); i3++) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(i3))) {
                    Logger.error("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    public final TrackGroup get(int i) {
        return this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // obj must be exactly TrackGroupArray; null and other types give false.
        if (obj == null || TrackGroupArray.class != obj.getClass()) {
            return false;
        }
        TrackGroupArray other = (TrackGroupArray) obj;
        // Equal lists already imply equal lengths, so the length check only shortcuts.
        return this.length == other.length && this.trackGroups.equals(other.trackGroups);
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
