/*
 * Moves a float from its initial to its target value over a fixed duration after a delay, with the
 * easing curve shaping progress. Velocity is estimated from two samples of valueAt taken one
 * millisecond apart.
 */
package unnamed

class TimedEasingSpec(
    private val durationMillis: Int,
    delayMillis: Int,
    private val easing: Easing,
) : VectorizedSpec {

    /**
     * An Int times a Long gives a Long, so large millisecond values do not overflow as
     * nanoseconds.
     */
    private val durationInNanos = durationMillis * 1_000_000L
    private val delayInNanos = delayMillis * 1_000_000L

    override fun durationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long = delayInNanos + durationInNanos

    override fun valueAt(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
        playTimeNanos: Long
    ): Float {
        // Play time is shifted by the delay and clamped to the duration. For example, with a 300
        // ms duration, a 100 ms delay and 250 ms of play time, the clipped time is 150 ms and the
        // fraction before easing is 0.5. A zero duration jumps straight to 1.
        val clippedPlayTime = (playTimeNanos - delayInNanos).coerceAtLeast(0L).coerceAtMost(durationInNanos)
        val clockPlayTime =
            if (durationMillis == 0) 1f else clippedPlayTime / durationInNanos.toFloat()
        val fraction = easing.transform(clockPlayTime)

        return initialValue * (1 - fraction) + (targetValue * fraction)
    }

    override fun velocityAt(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
        playTimeNanos: Long
    ): Float {
        val clippedPlayTime = (playTimeNanos - delayInNanos).coerceAtLeast(0L).coerceAtMost(durationInNanos)
        // The whole delay, and the very start of the animation, report the initial velocity
        // unchanged.
        if (clippedPlayTime == 0L) return initialVelocity
        // Change over the last millisecond, scaled to one second
        val endVal =
            valueAt(initialValue, targetValue, initialVelocity, clippedPlayTime + delayInNanos - 1_000_000L)
        val endVal2 = valueAt(initialValue, targetValue, initialVelocity, clippedPlayTime + delayInNanos)
        return (endVal2 - endVal) * 1_000f
    }
}
