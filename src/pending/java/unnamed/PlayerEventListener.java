/*
 * Player event callback interface plus two value types. Each of its eight callbacks defaults to an
 * empty body, so implementers override only the ones they need. EventTime records when and where
 * an event happened, in both the event's timeline and the current timeline, and compares by all
 * ten fields. Tracks pairs a track-group map with the EventTime of each selected track id, copied
 * at construction from a larger lookup.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.PlaybackException;

import com.google.common.base.Preconditions;

import java.util.Objects;

public interface PlayerEventListener {
    default void onEvents(PlayerRef player, Tracks events) {
    }

    default void onMediaItemTransition(EventTime eventTime, MediaSampleInfo mediaSampleInfo) {
    }

    default void onMetadata(Metadata2 metadata) {
    }

    default void onPlaybackParametersChanged(MediaSampleInfo playbackParameters) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPositionDiscontinuity(int reason, long positionMs, EventTime eventTime) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onTracksChanged(TracksSnapshot trackGroups) {
    }

    /**
     * Immutable timing snapshot. It holds the wall-clock time, the event's timeline, window,
     * period and position, the current timeline, window and period, the content position and the
     * buffered duration.
     */
    public static final class EventTime {
        public final long bufferedMs;
        public final long contentPositionMs;
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriodId;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        public final long eventPositionMs;
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;

        /**
         * Every argument is stored as given, with no validation; null timelines or period ids are
         * allowed and compared with Objects.equals.
         */
        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriodId, long contentPositionMs, long bufferedMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.bufferedMs = bufferedMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // Primitive fields are compared first, so cheap checks short-circuit before the object
            // comparisons, where two nulls count as equal.
            return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.eventPositionMs == eventTime.eventPositionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.contentPositionMs == eventTime.contentPositionMs && this.bufferedMs == eventTime.bufferedMs && Objects.equals(this.timeline, eventTime.timeline) && Objects.equals(this.mediaPeriodId, eventTime.mediaPeriodId) && Objects.equals(this.currentTimeline, eventTime.currentTimeline) && Objects.equals(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the ten fields that equals compares, so equal instances always share
            // a hash.
            return Objects.hash(Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.contentPositionMs), Long.valueOf(this.bufferedMs));
        }
    }

    /**
     * Binds a track group map to the EventTime of each selected track id.
     */
    public static final class Tracks {
        public final SparseArray<EventTime> activeTrackIds;
        public final TrackGroupsMap groups;

        public Tracks(TrackGroupsMap trackGroups, SparseArray<EventTime> activeTrackFormats) {
            this.groups = trackGroups;
            SparseBooleanArray selection = trackGroups.selection;
            // Sized to the selection, which gives one entry per selected index.
            SparseArray<EventTime> sparseArray = new SparseArray<>(selection.size());
            for (int i = 0; i < selection.size(); i++) {
                // Ids come from trackGroups.keyAt for each index below the selection's size.
                int trackId = trackGroups.keyAt(i);
                // checkNotNull throws if any such id has no entry in activeTrackFormats, so the
                // lookup has to cover every selected track.
                sparseArray.append(trackId, (EventTime) Preconditions.checkNotNull(activeTrackFormats.get(trackId)));
            }
            this.activeTrackIds = sparseArray;
        }

        public boolean isTrackSelected(int i) {
            // Reads the selection flag directly, so an id that was never set reads false.
            return this.groups.selection.get(i);
        }
    }
}
