/*
 * After timeoutMillis, fails the handler's waiting continuation with a timeout exception, if one
 * is waiting.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.delay
import kotlin.coroutines.resumeWithException

class PointerTimeoutCoroutine(
    private val timeoutMillis: Long,
    private val handler: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Any?>
) {
    suspend fun run() {
        // Below 8 ms this delay is negative and returns at once.
        delay(timeoutMillis - 8)
        delay(8)

        handler.continuation?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
    }
}
