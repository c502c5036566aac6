package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The no-argument constructor starts the animatable at 0.
 */
class AnimatedFloatState(@JvmField val animatable: ot<Float, uw>)
{
    constructor() : this(ot<Float, uw>(0.0f, vue.a, null, 12))

    fun currentValue(): Float
    {
        return (animatable.d() as Number).toFloat()
    }

    fun isRunning(): Boolean
    {
        return (animatable.d as bjc).getValue() as Boolean
    }

    /**
     * Passes COROUTINE_SUSPENDED through when animatable.e suspends. Otherwise it returns Unit
     * and drops whatever animatable.e produced.
     */
    fun snapTo(to: Float, continuation: SuspendLambda): Any?
    {
        val result = animatable.e(to, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    companion object
    {
        @JvmField
        val Saver: vdb = vdb(zna(), aoa(0))
    }
}
