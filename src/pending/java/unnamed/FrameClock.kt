/*
 * Suspends a coroutine until the next Choreographer frame and resumes it with onFrame's result.
 * When the shared FrameDispatcher drives the same Choreographer, callbacks are queued in its list
 * under its lock and its dispatch callback is posted only when none is pending; otherwise each
 * callback is posted to the Choreographer directly. Cancellation undoes whichever registration was
 * made.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [MonotonicFrameClock] backed by a [Choreographer]. Implements [withFrameNanos] via
 * [Choreographer.postFrameCallback].
 */
public class FrameClock(
    public val choreographer: Choreographer,
    public val frameState: FrameDispatcher,
) : MonotonicFrameClock {

    /**
     * Post [Choreographer.postFrameCallback] to the [Choreographer] provided during construction and
     * suspend until it is dispatched.
     */
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return suspendCancellableCoroutine { co ->
            val callback = FrameCallbackResume(co, onFrame)
            if (frameState.choreographer == choreographer) {
                synchronized(frameState.lock) {
                    frameState.frameCallbacks.add(callback)
                    // frameScheduled keeps a second caller before the next frame from posting
                    // dispatchCallback again.
                    if (!frameState.frameScheduled) {
                        frameState.frameScheduled = true
                        frameState.choreographer.postFrameCallback(frameState.dispatchCallback)
                    }
                }
                co.invokeOnCancellation(RemoveFrameCallbackOnCancel(frameState, callback))
            } else {
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation {
                    choreographer.removeFrameCallback(callback)
                }
            }
        }
    }
}
