/*
 * Wraps a broadcast action in a suspend lambda that runs it, logs any non-cancellation failure,
 * then cancels the receiver scope and finishes the pending result.
 */
package unnamed

import android.content.BroadcastReceiver
import android.util.Log
import java.util.concurrent.CancellationException

internal fun goAsyncCoroutine(
    action: suspend (CoroutineScope2) -> Unit,
    receiverScope: ReceiverScope,
    pendingResult: BroadcastReceiver.PendingResult,
): suspend (CoroutineScope2) -> Unit = { scope ->
    try {
        try {
            action(scope)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it keeps propagating rather than being logged as a
            // failure.
            throw e
        } catch (e: Throwable) {
            ExecutionLog.record(Log.e("tag", "BroadcastReceiver execution failed", e))
        } finally {
            cancelScope(receiverScope, null)
        }
    } finally {
        // finish sits in the outer finally, so it runs even if cancelScope throws.
        pendingResult.finish()
    }
}
