/*
 * Holds live-playback speed state and recomputes the adjusted target position from the latest
 * media time. An explicit target position takes priority. Otherwise the media time is clamped into
 * the min/max possible range. When the result changes, the speed-change, target-change and update
 * timestamps are cleared, so later adjustment starts from the new target. The value
 * -9223372036854775807 marks a time as unset everywhere in this state.
 */
package unnamed;

public final class LivePlaybackSpeedController implements SpeedControl {
    public final long targetOffsetUs;
    public final long minOffsetUs;
    public long latestMediaTimeUs = -9223372036854775807L;
    public long targetPositionUs = -9223372036854775807L;
    public long minPossiblePositionUs = -9223372036854775807L;
    public long maxPossiblePositionUs = -9223372036854775807L;
    public float minSpeed = 0.97f;
    public float maxSpeed = 1.03f;
    public float currentSpeed = 1.0f;
    public long lastSpeedChangeUs = -9223372036854775807L;
    public long lastTargetChangeUs = -9223372036854775807L;
    public long lastAdjustedUs = -9223372036854775807L;
    public long targetAdjustedUs = -9223372036854775807L;
    public long lastUpdateUs = -9223372036854775807L;

    public LivePlaybackSpeedController(long targetOffsetUs, long minOffsetUs) {
        this.targetOffsetUs = targetOffsetUs;
        this.minOffsetUs = minOffsetUs;
    }

    public final void updateAdjustedTarget() {
        long adjustedTargetUs;
        long mediaTimeUs = this.latestMediaTimeUs;
        // With no media time yet, no target can be derived, so the adjusted target becomes unset
        // too.
        if (mediaTimeUs == -9223372036854775807L) {
            adjustedTargetUs = -9223372036854775807L;
        } else {
            long explicitTargetUs = this.targetPositionUs;
            if (explicitTargetUs != -9223372036854775807L) {
                adjustedTargetUs = explicitTargetUs;
            } else {
                long minPositionUs = this.minPossiblePositionUs;
                // Example: a media time of 5,000,000 with a minimum of 6,000,000 is raised to
                // 6,000,000. An unset bound is ignored on either side.
                if (minPositionUs != -9223372036854775807L && mediaTimeUs < minPositionUs) {
                    mediaTimeUs = minPositionUs;
                }
                long maxPositionUs = this.maxPossiblePositionUs;
                adjustedTargetUs = (maxPositionUs == -9223372036854775807L || mediaTimeUs <= maxPositionUs) ? mediaTimeUs : maxPositionUs;
            }
        }
        // Returning early when nothing moved keeps the timestamps, so repeated calls with the same
        // inputs don't restart the adjustment.
        if (this.lastAdjustedUs == adjustedTargetUs) {
            return;
        }
        this.lastAdjustedUs = adjustedTargetUs;
        this.targetAdjustedUs = adjustedTargetUs;
        this.lastSpeedChangeUs = -9223372036854775807L;
        this.lastTargetChangeUs = -9223372036854775807L;
        this.lastUpdateUs = -9223372036854775807L;
    }
}
