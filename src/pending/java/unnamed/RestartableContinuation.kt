/*
 * Continuation whose invokeSuspend stores the resume value in result, sets label's sign bit, and
 * passes itself to xj.a.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RestartableContinuation<I>(t: Continuation<Any?>?) : ContinuationImpl(t) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        label = label or Int.MIN_VALUE
        return xj.a(null, null, this)
    }
}
