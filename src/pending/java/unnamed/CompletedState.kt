/*
 * Immutable record of a continuation result, with an optional cancel handler, cancellation
 * callback, idempotency token and cancel cause.
 */
package unnamed

data class CompletedContinuation<R : Any?>(
    @JvmField
    val result: R,
    @JvmField
    val cancelHandler: CancellationHandler? = null,
    @JvmField
    val onCancellation: ((cause: Throwable?, result: R, context: kotlin.coroutines.CoroutineContext) -> Unit)? = null,
    @JvmField
    val idempotentResume: Any? = null,
    @JvmField
    val cancelCause: Throwable? = null
)
