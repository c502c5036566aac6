/*
 * Continuation for SuspendAnimationKt.animate: each resumption stores the incoming result and
 * re-enters animate with null and zero arguments plus this continuation, returning whatever
 * animate returns.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendAnimateContinuation<T, V : androidx.compose.animation.core.AnimationVector>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var animationState: androidx.compose.animation.core.AnimationState<*, *>? = null
    var animationSpec: androidx.compose.animation.core.Animation<*, *>? = null
    var block: Function1<*, *>? = null
    var animationScope: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var result: Any? = null
    /**
     * OR-ing the sign bit keeps the low bits, so label 2 becomes Int.MIN_VALUE + 2, and repeating
     * it changes nothing.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return SuspendAnimationKt.animate(null, null, 0L, null, this)
    }
}
