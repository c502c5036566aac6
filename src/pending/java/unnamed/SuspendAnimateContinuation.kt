package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of SuspendAnimationKt.animate across suspension so it can resume at the step
 * recorded in label.
 */
class SuspendAnimateContinuation<T, V : yw>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var animationState: sw? = null
    var animationSpec: gw? = null
    var block: Function1<*, *>? = null
    var animationScope: fxa? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return SuspendAnimationKt.animate(null, null, 0L, null, this)
    }
}
