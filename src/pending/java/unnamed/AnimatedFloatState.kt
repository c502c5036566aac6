/*
 * Wraps a float Animatable so callers can read its current value and running flag, or snap it to a
 * target from a continuation-passing call. The companion object supplies a Saver built from zna()
 * and aoa(0).
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.saveable.Saver

/**
 * The no-argument constructor starts the animatable at 0.
 */
class AnimatedFloatState(@JvmField val animatable: Animatable<Float, AnimationVector1D>)
{
    constructor() : this(Animatable<Float, AnimationVector1D>(0.0f, Float.VectorConverter))

    fun currentValue(): Float
    {
        // The value is cast to Number before conversion, so any boxed numeric value comes back as
        // a Float.
        return (animatable.value as Number).toFloat()
    }

    fun isRunning(): Boolean
    {
        return animatable.isRunning
    }

    /**
     * Passes COROUTINE_SUSPENDED through when animatable.snapTo suspends. Otherwise it returns Unit
     * and drops whatever animatable.snapTo produced.
     */
    fun snapTo(to: Float, continuation: SuspendLambda): Any?
    {
        val result = animatable.snapTo(to, continuation)
        // The identity check lets the caller's state machine suspend now and resume later.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    companion object
    {
        @JvmField
        val Saver: Saver<*, *> = Saver(zna(), aoa(0))
    }
}
