/*
 * Returns a cancellable continuation for this continuation. It reuses a claimed reusable one when
 * that one reports isReusable, and otherwise wraps this in a new one.
 */
package unnamed

import kotlin.coroutines.Continuation

public fun <T : Any?> Continuation<T>.getOrCreateCancellableContinuation(): CancellableContinuation<T> {
    if (this !is ReusableContinuation<T>) {
        return CancellableContinuation(1, this)
    }
    return claimReusableCancellableContinuation()?.takeIf { it.isReusable }
        ?: CancellableContinuation(2, this)
}
