/*
 * Continuation for LiveRepositoryImpl.getMeta. On resume it stores the incoming result and calls
 * getMeta again with itself. It returns the suspension marker unchanged, or otherwise wraps the
 * returned value in a ResultBox.
 */
package unnamed

class GetMetaContinuation(
    @JvmField val repository: LiveRepositoryImpl,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering getMeta.
        this.label = this.label or Int.MIN_VALUE
        val outcome = repository.getMeta(this)
        if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        return ResultBox(outcome)
    }
}
