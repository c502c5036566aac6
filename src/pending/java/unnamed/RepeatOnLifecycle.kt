/*
 * Suspends until the lifecycle is at least STARTED and returns at once if it already is. An
 * observer that holds the continuation is added while waiting and removed afterwards, after a
 * normal resume as well as after cancellation or failure.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.repeatOnLifecycle() {
    val state = currentState
    if (state.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    var observer: SuspendResumeListener? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = SuspendResumeListener(continuation)
            observer = listener
            addObserver(listener)
        }
        observer?.let {
            removeObserver(it)
        }
    } catch (e: Throwable) {
        observer?.let {
            removeObserver(it)
        }
        throw e
    }
}
