/*
 * Keeps firstOrNull's state between suspensions. On resumption, invokeSuspend stores the result,
 * flags the label and calls FlowOperators.firstOrNull again with this object so it can continue.
 */
package unnamed

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = [179], m = "firstOrNull", v = 1)
class FirstOrNullContinuation<T>(completion: BaseContinuation) : BaseContinuation(completion) {
    @JvmField
    var resultRef: ResultHolder? = null

    @JvmField
    var collector: FirstOrNullCollector? = null

    @JvmField
    var result: Any? = null

    /**
     * The sign bit set in invokeSuspend turns label 1 into -2147483647.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function.
        label = label or Int.MIN_VALUE
        return FlowOperators.firstOrNull(null, null, this)
    }
}
