/*
 * A lazily started coroutine (active is false), so its body runs only once it is started. onStart
 * resumes the body through the context's interceptor and passes any throwable to
 * reportDispatcherFailure.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope

class LazyScopedCoroutine(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : AbstractCoroutine<Unit>(context, true, false) {
    /**
     * Uses this as both receiver scope and completion, so the body's outcome completes this
     * coroutine.
     */
    private val continuation =
        block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        try {
            continuation.intercepted().resumeCancellable(
                Unit
            )
        } catch (th: Throwable) {
            reportDispatcherFailure(
                th
            )
        }
    }
}
