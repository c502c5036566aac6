/*
 * Routes an uncaught coroutine exception. A DispatchException is unwrapped to its cause, and a
 * CoroutineExceptionHandler in the context gets the exception first. The global fallback handles
 * it when there is no handler or the handler throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DispatchException
import kotlin.coroutines.CoroutineContext

public fun CoroutineContext.handleCoroutineException(exception: Throwable) {
    var ex = exception
    if (ex is DispatchException) ex = ex.cause
    try {
        get(CoroutineExceptionHandler)?.let {
            it.handleException(this, ex)
            return
        }
    } catch (t: Throwable) {
        // If the handler throws something other than the original, that error becomes the cause of
        // a wrapper and the original is kept as suppressed, so both reach the fallback.
        if (ex !== t) {
            ex = RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                addSuppressed(ex)
            }
        }
    }
    handleUncaughtCoroutineException(this, ex)
}
