/*
 * Holds the state of readScope between suspensions. On resume it stores the value, flags label,
 * and calls readScope again with null and itself, returning that result as is.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that saves the state of [FileStorageConnection.readScope].
 */
@Suppress("UNCHECKED_CAST")
class ReadScopeContinuation<R> (
    val outer: FileStorageConnection<Any?>, completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var value: Any? = null
    var label = 0
    var closed = false
    var connection: FileStorageConnection<*>? = null
    var scope: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        this.value = value
        this.label = label or Integer.MIN_VALUE

        return this.outer.readScope(null, this)
    }
}
