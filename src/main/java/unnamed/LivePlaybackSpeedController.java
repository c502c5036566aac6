package unnamed;

public final class LivePlaybackSpeedController implements SpeedControl {
    public final long targetOffsetUs;
    public final long minOffsetUs;
    /**
     * -9223372036854775807 (Long.MIN_VALUE + 1) marks a time as unset everywhere in this class.
     */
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

    /**
     * The target is unset when there is no media time. Otherwise an explicit targetPositionUs
     * wins, else latestMediaTimeUs is clamped to the min and max possible positions. For example,
     * 5000 with a minimum of 6000 gives 6000.
     */
    public final void updateAdjustedTarget() {
        long j;
        long j2 = this.latestMediaTimeUs;
        if (j2 == -9223372036854775807L) {
            j = -9223372036854775807L;
        } else {
            long j3 = this.targetPositionUs;
            if (j3 != -9223372036854775807L) {
                j = j3;
            } else {
                long j4 = this.minPossiblePositionUs;
                if (j4 != -9223372036854775807L && j2 < j4) {
                    j2 = j4;
                }
                long j5 = this.maxPossiblePositionUs;
                j = (j5 == -9223372036854775807L || j2 <= j5) ? j2 : j5;
            }
        }
        // An unchanged target keeps the timestamps; a new target resets them all to unset.
        if (this.lastAdjustedUs == j) {
            return;
        }
        this.lastAdjustedUs = j;
        this.targetAdjustedUs = j;
        this.lastSpeedChangeUs = -9223372036854775807L;
        this.lastTargetChangeUs = -9223372036854775807L;
        this.lastUpdateUs = -9223372036854775807L;
    }
}
