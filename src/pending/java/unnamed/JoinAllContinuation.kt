/*
 * When resumed, stores the value, sets the label's sign bit and re-enters JobSupport.joinAll with
 * itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class JoinAllContinuation(continuation: Continuation<*>?) : ContinuationImpl(continuation)
{
    var iterator: Iterator<*>? = null
    var index = 0
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        labelBits = labelBits or Int.MIN_VALUE
        return JobSupport.joinAll(null, this)
    }
}
