/*
 * Keeps the state of one animation toward targetValue: the current value held in Compose state, a
 * velocity vector, start and last-frame times, and a running flag that is set until finish clears
 * it.
 */
package unnamed

class AnimationRunner<T, V : AnimVector>(
    initialValue: T, converter: ValueVectorConverter<T, V>,
    initialVelocity: AnimVector,
    startTimeNanos: Long,
    private val targetValue: T,
    private val delayNanos: Long,
    private val onFinished: Function0<Unit>
) {
    private val converter: ValueVectorConverter<T, V> = converter

    private val valueState = androidx.compose.runtime.mutableStateOf(initialValue)

    private var velocityVector: V =
        AnimationVectors.copyOf(initialVelocity) as V
    /**
     * Start time of animation, in nanoseconds.
     */
    private var startTimeNanos: Long = startTimeNanos
    /**
     * Long.MIN_VALUE marks that no frame time has been recorded yet.
     */
    private var lastFrameTimeNanos: Long = UnspecifiedTime

    private val isRunning = androidx.compose.runtime.mutableStateOf(true)

    /**
     * Clears the running flag before calling onFinished, so the callback already sees the stop.
     */
    fun finish() {
        (isRunning as MutableStateValue<Boolean>).value = false
        onFinished.invoke()
    }
}

private const val UnspecifiedTime = Long.MIN_VALUE
