/*
 * Holds collection state for a shared flow across suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation

class SharedFlowCollectContinuation<T>(
    val sharedFlow: SharedFlow2<T>,
    continuation: Continuation<Any?>
) : ContinuationImpl2(continuation) {
    var flowImpl: SharedFlow2<*>? = null
    var collectorRef: FlowCollector2<*>? = null
    var slotRef: TicketWaiter? = null
    var lockRef: CoroutineJob? = null
    var lastValue: Any? = null
    var label = 0

    /**
     * Saves the resumed result, sets label's sign bit, and re-enters collectSuspendImpl with this
     * continuation so collection resumes from where it stopped.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.lastValue = result
        return SharedFlow2.collectSuspendImpl(
            this.sharedFlow,
            null,
            this.also {
                it.label = label or Int.MIN_VALUE
            })
    }
}
