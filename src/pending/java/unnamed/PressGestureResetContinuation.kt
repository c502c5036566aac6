/*
 * Holds a suspended reset call on scope: each resume stores its value in result, sets the top bit
 * of label and calls scope.reset again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class PressGestureResetContinuation(
    @JvmField val scope: SuspendingDensity,
    completion: Continuation<Any?>
): kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return scope.reset(this)
    }
}
