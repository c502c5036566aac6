/*
 * An immutable snapshot of a player's state: timeline, current and loading period, positions,
 * tracks, error and play flags. Each with-method returns a new instance that copies every field
 * and replaces only the ones it takes. The four volatile position fields are the only non-final
 * ones. getCurrentPositionUs extrapolates from positionUsSnapshot and positionUpdateTimeMs at the
 * playback speed while isPlaying holds, and withUpdatedPosition folds that estimate back into a
 * fresh snapshot.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackInfo {
   /**
    * Built around a new Object held only by this field; the initial snapshot uses it as both the
    * current and the loading period id.
    */
   public static final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId(new Object());
   public final Timeline timeline;
   public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId;
   public final long positionUs;
   public final long durationUs;
   public final int playbackState;
   public final ExoPlaybackException playbackError;
   public final boolean isLoading;
   public final TrackGroupArray trackGroups;
   public final StateSnapshot trackSelectorResult;
   public final List<Metadata2> metadata;
   public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId loadingPeriodId;
   public final boolean playWhenReady;
   public final int playbackSuppressionReason;
   public final PlaybackParameters playbackParameters;
   public final boolean sleepingForOffload;
   /**
    * These fields are non-final and volatile, so they can be written after construction and read
    * across threads; the with-methods copy whatever values they hold at copy time.
    */
   public volatile long bufferedPositionUs;
   public volatile long totalBufferedDurationUs;
   public volatile long positionUsSnapshot;
   /**
    * Holds a SystemClock.elapsedRealtime reading, which getCurrentPositionUs subtracts from the
    * current reading.
    */
   public volatile long positionUpdateTimeMs;
   public final int repeatMode;

   /**
    * The parameter order differs from the field order (repeatMode sits before
    * playbackSuppressionReason, and sleepingForOffload comes last), so positional callers must
    * follow this signature.
    */
   public PlaybackInfo(Timeline timeline, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId, long positionUs, long durationUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, StateSnapshot trackSelectorResult, List<Metadata2> metadata, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId loadingPeriodId, boolean playWhenReady, int repeatMode, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUsSnapshot, long positionUpdateTimeMs, boolean sleepingForOffload) {
      this.timeline = timeline;
      this.periodId = periodId;
      this.positionUs = positionUs;
      this.durationUs = durationUs;
      this.playbackState = playbackState;
      this.playbackError = playbackError;
      this.isLoading = isLoading;
      this.trackGroups = trackGroups;
      this.trackSelectorResult = trackSelectorResult;
      this.metadata = metadata;
      this.loadingPeriodId = loadingPeriodId;
      this.playWhenReady = playWhenReady;
      this.repeatMode = repeatMode;
      this.playbackSuppressionReason = playbackSuppressionReason;
      this.playbackParameters = playbackParameters;
      this.bufferedPositionUs = bufferedPositionUs;
      this.totalBufferedDurationUs = totalBufferedDurationUs;
      this.positionUsSnapshot = positionUsSnapshot;
      this.positionUpdateTimeMs = positionUpdateTimeMs;
      this.sleepingForOffload = sleepingForOffload;
   }

   /**
    * Starts with an empty timeline and empty tracks, the dummy id for both periods, positionUs
    * -9223372036854775807, and duration, buffered and snapshot values of 0. It also sets
    * playbackState 1, repeatMode 1, suppression reason 0 and playWhenReady false, so isPlaying
    * starts false.
    */
   public static PlaybackInfo createInitial(StateSnapshot trackSelectorResult) {
      Timeline timeline = Timeline.EMPTY;
      TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
      return new PlaybackInfo(timeline, DUMMY_MEDIA_PERIOD_ID, -9223372036854775807L, 0L, 1, (ExoPlaybackException)null, false, trackGroups, trackSelectorResult, ImmutableList.of(), DUMMY_MEDIA_PERIOD_ID, false, 1, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
   }

   /**
    * Replaces positionUsSnapshot with the extrapolated getCurrentPositionUs value and stamps
    * positionUpdateTimeMs with the current elapsedRealtime, so later extrapolation restarts from
    * this point; positionUs itself is kept.
    */
   public final PlaybackInfo withUpdatedPosition() {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.getCurrentPositionUs(), SystemClock.elapsedRealtime(), this.sleepingForOffload);
   }

   /**
    * Like every with-method, this passes all twenty constructor arguments, so adding a field means
    * updating each of these copies as well as createInitial.
    */
   public final PlaybackInfo withIsLoading(boolean isLoading) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
   }

   public final PlaybackInfo withLoadingPeriodId(androidx.media3.exoplayer.source.MediaSource.MediaPeriodId loadingPeriodId) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
   }

   /**
    * Sets the new period, positions and track data together and stamps the update time with
    * elapsedRealtime; bufferedPositionUs and loadingPeriodId are carried over unchanged.
    */
   public final PlaybackInfo withNewPosition(androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId, long positionUsSnapshot, long positionUs, long durationUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, StateSnapshot trackSelectorResult, List<Metadata2> metadata) {
      PlaybackInfo info = new PlaybackInfo(this.timeline, periodId, positionUs, durationUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUsSnapshot, SystemClock.elapsedRealtime(), this.sleepingForOffload);
      return info;
   }

   /**
    * The argument order here is repeatMode, then suppression reason, then playWhenReady, unlike
    * the constructor.
    */
   public final PlaybackInfo withPlayWhenReady(int repeatMode, int playbackSuppressionReason, boolean playWhenReady) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, playWhenReady, repeatMode, playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
   }

   /**
    * A null argument clears any stored error.
    */
   public final PlaybackInfo withPlaybackError(ExoPlaybackException playbackError) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
   }

   public final PlaybackInfo withPlaybackParameters(PlaybackParameters playbackParameters) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
   }

   public final PlaybackInfo withPlaybackState(int playbackState) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
   }

   public final PlaybackInfo withSleepingForOffload(boolean sleepingForOffload) {
      return new PlaybackInfo(this.timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, sleepingForOffload);
   }

   /**
    * Only the timeline changes; the period ids are kept as they are, without being checked against
    * the new timeline.
    */
   public final PlaybackInfo withTimeline(Timeline timeline) {
      PlaybackInfo info = new PlaybackInfo(timeline, this.periodId, this.positionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.repeatMode, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUsSnapshot, this.positionUpdateTimeMs, this.sleepingForOffload);
      return info;
   }

   /**
    * When not playing, the method returns the snapshot as stored, so any non-playing snapshot
    * reports a fixed position.
    */
   public final long getCurrentPositionUs() {
      if (!this.isPlaying()) {
         return this.positionUsSnapshot;
      } else {
         long snapshotUs;
         long updateTimeMs;
         // re-read until both volatile values belong to the same update
         do {
            updateTimeMs = this.positionUpdateTimeMs;
            snapshotUs = this.positionUsSnapshot;
         } while(updateTimeMs != this.positionUpdateTimeMs);

         // Adds the elapsed realtime scaled by speed in milliseconds: 500 ms since the update at
         // speed 2.0 adds 1000 to the millisecond form of the snapshot before it is converted back
         // to microseconds.
         return ColorFormat.msToUs(ColorFormat.usToMs(snapshotUs) + (long)((float)(SystemClock.elapsedRealtime() - updateTimeMs) * this.playbackParameters.speed));
      }
   }

   public final boolean isPlaying() {
      boolean playing;
      // Playing requires all three conditions: state 3, playWhenReady true and suppression reason
      // 0; any other combination counts as not playing.
      if (this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0) {
         playing = true;
      } else {
         playing = false;
      }

      return playing;
   }
}
