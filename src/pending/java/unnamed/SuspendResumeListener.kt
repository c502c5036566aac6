/*
 * Resumes a waiting coroutine with Unit when the observed owner reaches its start event.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

internal class SuspendResumeListener(
    private val continuation: CancellableContinuation<Unit>
) : LifecycleListener {

    override fun onStart(owner: LifecycleOwner) {
        continuation.resumeWith(Result.success(Unit))
    }
}
