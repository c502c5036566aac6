/*
 * Keeps awaitStarted's suspended state between resumptions: the lifecycle and tracker it waits
 * with, the latest result and a label. On resume, invokeSuspend saves the result, sets label's
 * sign bit and re-enters awaitStarted, passing itself as the continuation.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation

@DebugMetadata(c = "coil3.util.LifecyclesKt", f = "lifecycles.kt", l = [42], m = "awaitStarted")
class AwaitStartedContinuation(
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    @JvmField
    var lifecycle: Lifecycle? = null

    @JvmField
    var tracker: ForegroundTracker? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return LifecyclesKt.awaitStarted(null, this)
    }
}
