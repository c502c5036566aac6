/*
 * Holds an ordered array of metadata entries together with a presentation time in microseconds.
 * Adding entries builds a new instance instead of changing this one. append2 and concat return a
 * fresh object that keeps this object's time, while equals and hashCode compare both fields. The
 * Entry defaults give a null format, a no-op apply and null bytes.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Metadata2 {
    public final long presentationTimeUs;
    public final Entry[] entries;

    public Metadata2(List<? extends Entry> entries) {
        this(entries.toArray(new Entry[0]));
    }

    public final Metadata2 append2(Entry... toAppend) {
        if (toAppend.length == 0) {
            return this;
        }
        String concat = ColorFormat.TAG;
        Entry[] oldEntries = this.entries;
        // The old array is copied into one of the combined length, and the new entries are placed
        // after the old ones. For example, 2 old plus 1 new gives length 3, with the new entry at
        // index 2.
        Object copyOf = Arrays.copyOf(oldEntries, oldEntries.length + toAppend.length);
        System.arraycopy(toAppend, 0, copyOf, oldEntries.length, toAppend.length);
        return new Metadata2(this.presentationTimeUs, (Entry[]) copyOf);
    }

    /**
     * The other object's entries are appended, but its presentation time is dropped.
     */
    public final Metadata2 concat(Metadata2 metadata) {
        if (metadata == null) {
            return this;
        }
        return append2(metadata.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Metadata2 other = (Metadata2) obj;
        if (Arrays.equals(this.entries, other.entries) && this.presentationTimeUs == other.presentationTimeUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        String str;
        // The default time set by the entries-only constructor is left out of the text.
        if (j == -9223372036854775807L) {
            str = "";
        } else {
            str = ", presentationTimeUs=" + j;
        }
        sb.append(str);
        return sb.toString();
    }

    public Metadata2(Entry... entries) {
        this(-9223372036854775807L, entries);
    }

    public Metadata2(long j, Entry... entries) {
        this.presentationTimeUs = j;
        // The array is kept as passed, not copied.
        this.entries = entries;
    }

    public Metadata2() {
        throw null;
    }

    public interface Entry {
        default androidx.media3.common.Format getFormat() {
            return null;
        }

        default void applyTo(MediaDetails.Builder builder) {
        }

        default byte[] getWrappedBytes() {
            return null;
        }
    }
}
