/*
 * Applies one playback info update to an ExoPlayerImpl. It subtracts the update's acknowledged
 * operations from K and records any position discontinuity reason in L and M, continuing only when
 * K reaches zero. It then refreshes each media source holder's timeline and decides whether the
 * discontinuity is real and where it starts. Finally it clears M and passes the result to u0.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.List;

public final class PlaybackUpdateTask implements Runnable {
    public final ExoPlayerImpl player;
    public final ExoPlayerImplInternal.PlaybackInfoUpdate update;

    public PlaybackUpdateTask(ExoPlayerImpl player, ExoPlayerImplInternal.PlaybackInfoUpdate update) {
        this.player = player;
        this.update = update;
    }

    @Override
    public final void run() {
        ExoPlayerImpl player = this.player;
        ExoPlayerImplInternal.PlaybackInfoUpdate update = this.update;
        // The discontinuity is recorded even while operations are still pending. M stays set until
        // an update brings K to zero, so the reason carries over to that update.
        int pendingAcks = player.K -= update.operationAcks;
        boolean hasDiscontinuity = true;
        if (update.positionDiscontinuity) {
            player.L = update.discontinuityReason;
            player.M = true;
        }
        if (pendingAcks == 0) {
            PlayerTimeline newTimeline = update.playbackInfo.timeline;
            boolean oldTimelineEmpty = player.o0.timeline.isEmpty();
            int oldWindowIndex = -1;
            if (!oldTimelineEmpty && newTimeline.isEmpty()) {
                player.p0 = -1;
                player.q0 = 0L;
            }
            if (!newTimeline.isEmpty()) {
                List list = Arrays.asList(((MediaListTimeline) newTimeline).timelines);
                // The new timeline must have exactly one child timeline per entry in q, checked
                // before each holder is updated by index.
                Preconditions.checkState(list.size() == player.q.size());
                for (int i = 0; i < list.size(); i++) {
                    ((ExoPlayerImpl.MediaSourceHolderSnapshot) player.q.get(i)).updateTimeline((PlayerTimeline) list.get(i));
                }
            }
            boolean pendingDiscontinuity = player.M;
            // This value is kept unchanged when no discontinuity start is computed.
            long discontinuityStartUs = -9223372036854775807L;
            if (pendingDiscontinuity) {
                boolean bothEmpty = update.playbackInfo.timeline.isEmpty() && player.o0.timeline.isEmpty();
                boolean samePeriod = update.playbackInfo.periodId.equals(player.o0.periodId);
                boolean samePosition = update.playbackInfo.discontinuityStartPositionUs == player.o0.positionUs;
                // A reported discontinuity is dropped when both timelines are empty, or when the
                // period is the same and discontinuityStartPositionUs equals the old positionUs,
                // meaning nothing moved.
                if (bothEmpty || samePeriod && samePosition) {
                    hasDiscontinuity = false;
                }
                if (hasDiscontinuity) {
                    oldWindowIndex = player.getCurrentMediaItemIndex();
                    // For a non-ad period in a non-empty timeline, the period is filled into p and
                    // its windowOffsetUs is added; for example, position 2000000 with offset
                    // 500000 gives 2500000. Otherwise the raw position is used.
                    if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                        PlaybackSnapshot snapshot = update.playbackInfo;
                        MediaSource.MediaPeriodId periodId = snapshot.periodId;
                        long positionUs = snapshot.discontinuityStartPositionUs;
                        Object periodUid = periodId.periodUid;
                        PlayerTimeline.PeriodInfo period = player.p;
                        newTimeline.fillPeriod(periodUid, period);
                        discontinuityStartUs = positionUs + period.windowOffsetUs;
                    } else {
                        discontinuityStartUs = update.playbackInfo.discontinuityStartPositionUs;
                    }
                }
            } else {
                hasDiscontinuity = false;
            }
            // M is cleared on every update that reaches zero, whether or not a discontinuity was
            // kept. oldWindowIndex stays -1 unless one was kept.
            player.M = false;
            player.u0(update.playbackInfo, 1, hasDiscontinuity, player.L, discontinuityStartUs, oldWindowIndex, false);
        }
    }
}
