package unnamed

import kotlin.coroutines.Continuation

/**
 * Creates the coroutine block unintercepted at construction and starts it only in afterCompletion,
 * by resuming its intercepted continuation with Unit. Any throwable raised while starting goes to
 * DispatchFailures.dispatcherFailure instead of propagating.
 */
class LaunchedCoroutine<T>(context: CoroutineContext2, block: suspend CoroutineScope2.() -> T) :
    BaseCoroutine<T>(context, true, false) {

    private val continuation: Continuation<Unit> = CoroutineUtils3.createUnintercepted(block, this, this)

    override fun afterCompletion() {
        try {
            // Start the block through its intercepted continuation.
            val intercepted = CoroutineUtils3.intercepted(continuation)
            ContinuationUtils.resumeWithUnit(Unit, intercepted)
        } catch (exception: Throwable) {
            DispatchFailures.dispatcherFailure(this, exception)
        }
    }
}
