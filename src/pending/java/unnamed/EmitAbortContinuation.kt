/*
 * Stores the spilled value, the resume result and a label between suspensions, and on resumption
 * calls emitAbort again, passing itself.
 */
package unnamed

// Continuation state of the suspending emitAbort call.
@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__LimitKt",
    f = "Limit.kt",
    l = [71],
    m = "emitAbort\$FlowKt__LimitKt",
    v = 1,
)
class EmitAbortContinuation<T>(completion: ContinuationImpl) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits; emitAbort then gets this
        // continuation and null for its other three arguments.
        label = label or Int.MIN_VALUE
        return FlowLimit.emitAbort(null, null, null, this)
    }
}
