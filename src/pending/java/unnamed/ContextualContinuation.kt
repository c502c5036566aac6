/*
 * Continuation with a given context whose resumption rethrows a failure's exception or returns the
 * result unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextualContinuation(completion: Continuation<Any?>, context: CoroutineContext?) :
    ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Any?): Any? {
        if (result is Result.Failure) throw result.exception
        return result
    }
}
