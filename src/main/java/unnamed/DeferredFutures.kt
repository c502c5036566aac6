/*
 * Turns a coroutine Deferred into a ListenableFuture, using CallbackToFutureAdapter with a
 * completion handler, and also provides a bit helper that pulls a 5-bit slice out of an index.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object DeferredFutures {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture<T> { completer ->
            invokeOnCompletion { throwable ->
                if (throwable == null) {
                    // A null throwable means the Deferred finished normally, so getCompleted
                    // returns its value without suspending.
                    completer.set(getCompleted())
                } else if (isCancelled && throwable is CancellationException) {
                    // Only a cancelled Deferred with a CancellationException cancels the future.
                    // Any other failure becomes an exceptional result.
                    completer.setCancelled()
                } else {
                    completer.setException(throwable)
                }
            }
            "Deferred.asListenableFuture"
        }

    // 5-bit segment of index starting at the given shift
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f
}
