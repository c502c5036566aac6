package unnamed

import kotlin.coroutines.Continuation

/**
 * [CoroutineContext] element that wraps continuations and later releases those wrappers.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a wrapper continuation for the given [continuation] instance.
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Called for a continuation that was previously returned from [interceptContinuation].
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
