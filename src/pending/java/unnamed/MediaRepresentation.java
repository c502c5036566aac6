/*
 * Describes one media representation of an adaptive stream and how its segments are located: a
 * media3 Format, base URLs and descriptor lists. The base constructor copies the URL list, asks
 * the SegmentBase for the initialization RangedUri and scales the base's presentation time offset
 * to microseconds. SingleSegmentRepresentation handles a single segment with an optional
 * byte-range index. MultiSegmentRepresentation is its own SegmentIndex and forwards segment
 * lookups to its MultiSegmentBase. Subclasses supply the cache key, the segment index and the
 * index URI.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MediaRepresentation {
    public final ImmutableList<NamePairKey> baseUrls;
    public final List<PropertyDescriptor> essentialProperties;
    public final androidx.media3.common.Format format;
    public final List<PropertyDescriptor> inbandEventStreams;
    public final RangedUri index;
    public final List<PropertyDescriptor> supplementalProperties;
    /**
     * Holds presentationTimeOffset scaled by 1000000 / timescale and rounded down; for example, an
     * offset of 45000 at timescale 90000 gives 500000.
     */
    public final long durationUs;

    public static final class SingleSegmentRepresentation extends MediaRepresentation {
        public final SingleSegmentIndex segmentIndex;
        public final RangedUri indexUri;

        public SingleSegmentRepresentation(
                androidx.media3.common.Format format,
                ImmutableList immutableList,
                SegmentBase.SingleSegmentBase singleSegmentBase,
                ArrayList arrayList,
                List list,
                List list2) {
            super(format, immutableList, singleSegmentBase, arrayList, list, list2);
            // Parses the first base URL; the base constructor has already ensured the list is not
            // empty.
            Uri.parse(((NamePairKey) immutableList.get(0)).name);
            long j = singleSegmentBase.indexLength;
            // An index range exists only when indexLength is positive; for example, indexStart 500
            // and length 200 give a RangedUri starting at 500 with length 200, while a length of 0
            // or less leaves indexUri null.
            this.indexUri = j <= 0 ? null : new RangedUri(null, singleSegmentBase.indexStart, j);
            // Without an index range, the segment index covers RangedUri(null, 0, -1); with one,
            // segmentIndex stays null.
            if (indexUri == null) {
                this.segmentIndex = new SingleSegmentIndex(new RangedUri(null, 0L,
                        -1L));
            } else {
                this.segmentIndex = null;
            }
        }

        @Override
        public final String getCacheKey() {
            return null;
        }

        @Override
        public final SegmentIndex getSegmentIndex() {
            return segmentIndex;
        }

        @Override
        public final RangedUri getIndex() {
            return indexUri;
        }
    }

    public MediaRepresentation(androidx.media3.common.Format format, List list, SegmentBase segmentBase, List list3,
                               List list4, List list5) {
        // An empty base URL list is rejected with IllegalArgumentException before any field is
        // set.
        Preconditions.checkArgument(!list.isEmpty());
        this.format = format;
        this.baseUrls = ImmutableList.copyOf(list);
        // A null supplemental list becomes the shared empty list; a non-null one is wrapped
        // read-only, so later changes to the caller's list still show through.
        this.supplementalProperties = list3 == null ? Collections.EMPTY_LIST :
                Collections.unmodifiableList(list3);
        // The essential and inband lists are stored as given, without copying or null checks.
        this.essentialProperties = list4;
        this.inbandEventStreams = list5;
        // getInitialization receives a partly built object: subclass constructors have not run
        // yet, so subclass fields are still unset.
        this.index = segmentBase.getInitialization(this);
        long timescale = segmentBase.timescale;
        String deviceDescription = ColorFormat.deviceDescription;
        this.durationUs = ColorFormat.scaleLargeValue(segmentBase.presentationTimeOffset, 1000000L,
                timescale, RoundingMode.DOWN);
    }

    /**
     * Always throws a NullPointerException; only the argument constructor builds an instance.
     */
    public MediaRepresentation() {
        throw null;
    }

    public abstract String getCacheKey();

    public abstract SegmentIndex getSegmentIndex();

    public abstract RangedUri getIndex();

    public static final class MultiSegmentRepresentation extends MediaRepresentation implements SegmentIndex {
        public final SegmentBase.MultiSegmentBase segmentBase;

        public MultiSegmentRepresentation(
                androidx.media3.common.Format format,
                ImmutableList immutableList,
                SegmentBase.MultiSegmentBase multiSegmentBase,
                ArrayList arrayList,
                List list,
                List list2) {
            super(format, immutableList, multiSegmentBase, arrayList, list, list2);
            this.segmentBase = multiSegmentBase;
        }

        @Override
        public final String getCacheKey() {
            return null;
        }

        @Override
        public final long getTimeUs(long j) {
            return segmentBase.getSegmentTimeUs(j);
        }

        @Override
        public final long getDurationUs(long j, long j2) {
            return segmentBase.getSegmentDurationUs(j, j2);
        }

        @Override
        public final long getFirstAvailableSegmentNum(long j, long j2) {
            return segmentBase.getFirstAvailableSegmentNum(j, j2);
        }

        /**
         * With a segment timeline, this returns the constant -9223372036854775807. Otherwise it
         * returns the end time of the first segment past the available window, moved earlier by
         * availabilityTimeOffsetUs. For example, with first available segment 10 and 5 available,
         * segment 15 is used: its start time plus its duration, minus the offset.
         */
        @Override
        public final long getNextSegmentAvailableTimeUs(long j, long j2) {
            SegmentBase.MultiSegmentBase base = segmentBase;
            if (base.segmentTimeline != null) {
                return -9223372036854775807L;
            }
            long firstAvailable = base.getFirstAvailableSegmentNum(j, j2);
            long nextSegment = base.getAvailableSegmentCount(j, j2) + firstAvailable;
            long nextSegmentStart = base.getSegmentTimeUs(nextSegment);
            return base.getSegmentDurationUs(nextSegment, j) + nextSegmentStart - base.availabilityTimeOffsetUs;
        }

        @Override
        public final RangedUri getSegmentUrl(long j) {
            return segmentBase.getSegmentUrl(this, j);
        }

        @Override
        public final long getSegmentNum(long j, long j2) {
            return segmentBase.getSegmentNum(j, j2);
        }

        @Override
        public final long getSegmentCount(long j) {
            return segmentBase.getSegmentCount(j);
        }

        @Override
        public final boolean isExplicit() {
            return segmentBase.isExplicit();
        }

        @Override
        public final long getFirstSegmentNum() {
            // Segment numbering starts at the base's startNumber.
            return segmentBase.startNumber;
        }

        @Override
        public final long getAvailableSegmentCount(long j, long j2) {
            return segmentBase.getAvailableSegmentCount(j, j2);
        }

        @Override
        public final SegmentIndex getSegmentIndex() {
            return this;
        }

        @Override
        public final RangedUri getIndex() {
            return null;
        }
    }
}
