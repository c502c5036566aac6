/*
 * Cancels the wrapped cancellable continuation with whatever cause it is invoked with.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

class CancelHandler(
    val job: CancellableContinuation<*>
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        job.cancel(cause)
    }
}
