package unnamed

import kotlin.jvm.internal.Ref

class FlowFirstContinuation<T>(
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * These fields keep first()'s state across suspension; result holds the value it was resumed
     * with.
     */
    var flow: Ref.ObjectRef? = null
    var collector: FirstCollector? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed before re-entering first()
        this.label = this.label or Int.MIN_VALUE
        return FlowCollectors.first(null, null, this)
    }
}
