/*
 * Carries StoreRepositoryImpl.retryWithExponentialBackoff across suspensions: its fields hold the
 * retry state between resumes, and label records the resume point.
 */
package unnamed

class StoreRetryContinuation<T>(
    val owner: StoreRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var attempt = 0
    var maxAttempts = 0
    var delayMillis = 0L
    var maxDelayMillis = 0L
    var factor = 0.0
    var block: Function1<*, *>? = null
    var onRetry: Function1<*, *>? = null
    var lastFailure: Result<T>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as being resumed
        this.label = this.label or -2147483648
        // Re-enters the retry function with this object; a suspend marker passes up unchanged, and
        // any other value is wrapped in Result.
        val o = owner.retryWithExponentialBackoff(0, 0L, 0.0, null, null, this)
        if (o === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o
        }
        return Result(o)
    }
}
