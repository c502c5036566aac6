/*
 * Resumes a suspended coroutine from a Choreographer frame callback with the result of onFrame, or
 * with any exception it throws.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

internal class FrameCallbackResume<R>(
    private val continuation: CancellableContinuation<R>,
    private val onFrame: (frameTimeNanos: Long) -> R
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}
