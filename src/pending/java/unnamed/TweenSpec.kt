/*
 * Duration-based animation spec that passes each value and velocity request, unchanged, to a timed
 * spec built once from its duration, delay and easing. The duration and delay are exposed as
 * overridden properties, while the easing is not stored as a field of this class.
 */
package unnamed

class TweenSpec<V : AnimationVector>(
    override val durationMillis: Int,
    override val delayMillis: Int,
    easing: Easing
) : VectorizedDurationBasedAnimationSpec<V> {

    /**
     * Built once at construction, so the duration, delay and easing stay fixed for the life of
     * this spec.
     */
    private val vectorizedAnimationSpec =
        VectorizedTimedAnimationSpec(
            TimedEasingSpec(
                durationMillis,
                delayMillis,
                easing
            )
        )

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) = vectorizedAnimationSpec.getValueFromNanos(
        playTimeNanos, initialValue, targetValue, initialVelocity
    )

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return vectorizedAnimationSpec.getVelocityFromNanos(
            playTimeNanos, initialValue, targetValue, initialVelocity
        )
    }
}
