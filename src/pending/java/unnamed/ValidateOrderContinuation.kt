/*
 * Resumes validateOrder on repository: each resume stores the incoming value, sets the top bit of
 * label, and calls validateOrder with a null first argument and this object. COROUTINE_SUSPENDED
 * is returned as is; any other outcome is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ValidateOrderContinuation(
    @JvmField val repository: StoreProductRepository,
    completion: Continuation<Any?>
): kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val outcome = repository.validateOrder(null, this)
        return if (outcome === COROUTINE_SUSPENDED) {
            outcome
        } else {
            Result.success(outcome)
        }
    }
}
