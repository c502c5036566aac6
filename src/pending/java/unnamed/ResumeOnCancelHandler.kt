/*
 * Cancel handler that resumes the held continuation with Unit whenever invoked, whatever the
 * cause.
 */
package unnamed

import kotlin.coroutines.resume

class ResumeOnCancelHandler(
    val continuation: CancellableContinuation<Unit>
) : CancelHandler() {
    override val onCancelling: Boolean
        get() = false

    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
