/*
 * Drives animations frame by frame and mirrors each frame into a shared AnimationState. The entry
 * points animateTo, animateWithValue and animateWithFloat build a target-based or decay animation
 * and hand it to runAnimation. runAnimation creates an AnimationScope either at the first frame or
 * at a given start time, then keeps awaiting frames while that scope runs. On each frame,
 * updateState samples the animation at a scaled play time, copies the result into the state
 * through syncState, and then calls the frame callback.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Runs a single value animation to the given [targetValue], starting from [initialValue] with the
 * initial velocity specified by [initialVelocity].
 *
 * @param targetValue target value of the animation
 * @param initialVelocity initial velocity of the animation. Zero by default.
 * @param animationSpec the animation that will be used to change the value
 * @param onFrame callback to be invoked on every animation frame for both value and velocity
 */
suspend fun animateTo(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    onFrame: (value: Float, velocity: Float) -> Unit
): Unit {
    val typeConverter = Float.VectorConverter
    // If converting the velocity yields null, a fresh vector shaped like the converted initial
    // value stands in for it.
    val initialVelocityVector =
        typeConverter.convertToVector(initialVelocity) ?: typeConverter.convertToVector(initialValue).newInstance()
    val animation =
        TargetBasedAnimation(
            animationSpec,
            typeConverter,
            initialValue,
            targetValue,
            initialVelocityVector
        )
    // Long.MIN_VALUE makes the first frame's time the start time.
    return runAnimation(
        state = AnimationState(typeConverter, initialValue, initialVelocityVector),
        animation = animation,
        startTime = Long.MIN_VALUE
    ) {
        // The scope's current value and velocity are forwarded to the plain callback.
        onFrame(value, velocity)
    }
}

internal suspend fun <T, V : AnimationVector> runAnimation(
    state: AnimationState<T, V>,
    animation: Animation<T, V>,
    // Long.MIN_VALUE starts the animation on the next frame.
    startTime: Long,
    onFrame: AnimationScope<T, V>.() -> Unit
): Unit {
    // Sampling at play time zero lets the scope start with the animation's own initial value and
    // velocity.
    val initialValue = animation.getValueFromNanos(0L)
    val initialVelocityVector = animation.getVelocityVectorFromNanos(0L)
    // Stays null until a scope exists, so the cancellation handler must tolerate null.
    var lateInitScope: AnimationScope<T, V>? = null
    try {
        if (startTime == Long.MIN_VALUE) {
            // The duration scale is read once, before waiting for the first frame.
            val durationScale = coroutineContext.getScale()
            // The time of the first frame becomes the start time of the animation.
            val startFrame: (Long) -> Unit = { frameTime ->
                lateInitScope = AnimationScope(
                    initialValue,
                    animation.typeConverter,
                    initialVelocityVector,
                    frameTime,
                    animation.targetValue,
                    frameTime
                ) { state.isRunning = false }.apply {
                    updateState(this, frameTime, durationScale, animation, state, onFrame)
                }
            }
            // Infinite animations wait through withInfiniteAnimationFrameNanos, while finite ones
            // wait on the context's monotonic frame clock.
            if (animation.isInfinite) {
                withInfiniteAnimationFrameNanos(startFrame)
            } else {
                coroutineContext.monotonicFrameClock.withFrameNanos { startFrame(it) }
            }
        } else {
            // With an explicit start time, the scope is built and updated at once, so play time
            // begins at zero from that time rather than from the next frame.
            lateInitScope = AnimationScope(
                initialValue,
                animation.typeConverter,
                initialVelocityVector,
                startTime,
                animation.targetValue,
                startTime
            ) { state.isRunning = false }.apply {
                updateState(this, startTime, coroutineContext.getScale(), animation, state, onFrame)
            }
        }
        // The loop ends once updateState finds the animation finished and clears isRunning on the
        // scope.
        while (lateInitScope!!.isRunning) {
            // The scale is re-read before every frame, so a changed MotionDurationScale takes
            // effect mid-animation.
            val durationScale = coroutineContext.getScale()
            val nextFrame: (Long) -> Unit = { frameTime ->
                updateState(lateInitScope!!, frameTime, durationScale, animation, state, onFrame)
            }
            if (animation.isInfinite) {
                withInfiniteAnimationFrameNanos(nextFrame)
            } else {
                coroutineContext.monotonicFrameClock.withFrameNanos { nextFrame(it) }
            }
        }
    } catch (e: CancellationException) {
        // On cancellation, the state is stopped only if its last frame time still matches this
        // scope's, meaning no other run has written to it since. The exception is rethrown so
        // cancellation propagates.
        lateInitScope?.isRunning = false
        if (lateInitScope?.lastFrameTimeNanos == state.lastFrameTimeNanos) {
            state.isRunning = false
        }
        throw e
    }
}

/**
 * Decays from the state's current value and velocity. A sequential run resumes the timeline at the
 * state's last frame time.
 */
suspend fun <T, V : AnimationVector> AnimationState<T, V>.animateWithValue(
    animationSpec: DecayAnimationSpec<T>,
    sequentialAnimation: Boolean = false,
    onFrame: AnimationScope<T, V>.() -> Unit
): Unit {
    val anim =
        (
            DecayAnimation(
            animationSpec,
            typeConverter,
            value,
            velocityVector
        )
        )

    return runAnimation(
        this,
        anim,
        if (sequentialAnimation) lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame
    )
}

/**
 * Animates from the state's current value and velocity toward target. A sequential run continues
 * from the state's last frame time.
 */
internal suspend fun <V : AnimationVector> AnimationState<Float, V>.animateWithFloat(
    target: Float,
    animationSpec: AnimationSpec<Float>,
    sequentialAnimation: Boolean,
    onFrame: AnimationScope<Float, V>.() -> Unit
): Unit {
    val anim =
        (
            TargetBasedAnimation(
            animationSpec,
            typeConverter,
            value,
            target,
            velocityVector
        )
        )

    return runAnimation(
        this,
        anim,
        if (sequentialAnimation) lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame
    )
}

internal fun <T, V : AnimationVector> updateState(
    animation: AnimationScope<T, V>,
    frameTimeNanos: Long,
    playTimeScale: Float,
    timeAnimationSpec: Animation<T, V>,
    state: AnimationState<T, V>,
    onFinished: AnimationScope<T, V>.() -> Unit
) {
    // Example: start 1,000,000 ns, frame 17,000,000 ns, scale 2 gives (16,000,000)/2 = 8,000,000
    // ns of play time.
    val playTime = if (playTimeScale == 0f) {
        // A zero scale skips the animation straight to its end.
        timeAnimationSpec.durationNanos
    } else {
        ((frameTimeNanos - (animation.startTimeNanos)) / playTimeScale).toLong()
    }

    animation.lastFrameTimeNanos = frameTimeNanos
    animation.value = timeAnimationSpec.getValueFromNanos(playTime)
    animation.velocityVector = timeAnimationSpec.getVelocityVectorFromNanos(playTime)

    // Finishing records the current frame time and clears isRunning, which ends the loop in
    // runAnimation.
    if (timeAnimationSpec.isFinishedFromNanos(playTime)) {
        animation.finishedTimeNanos = (animation.lastFrameTimeNanos)
        animation.isRunning = false
    }
    // State is synced before the callback, so the callback sees the state already updated for this
    // frame.
    animation.syncState(state)
    onFinished(animation)
}

internal fun CoroutineContext.getScale(): Float {
    // A missing MotionDurationScale counts as 1. A negative factor throws IllegalStateException.
    val scale = ((this)[MotionDurationScale]?.scaleFactor ?: 1f)
    check(scale >= 0f) { "negative scale factor" }
    return scale
}

internal fun <T, V : AnimationVector> AnimationScope<T, V>.syncState(
    state: AnimationState<T, V>
) {
    state.value = value
    // Elements are copied into the state's existing vector rather than replacing it, which assumes
    // both vectors have the same size.
    state.velocityVector.apply {
        for (i in 0 until size) {
            set(i, this@syncState.velocityVector[i])
        }
    }
    state.finishedTimeNanos = finishedTimeNanos
    state.lastFrameTimeNanos = lastFrameTimeNanos
    state.isRunning = isRunning
}
