/*
 * Continuation state for repository.observe: it stores the resumed value in result and calls
 * observe again with itself to continue.
 */
package unnamed

class NextMediaItemObserveContinuation(
    val repository: NextMediaItemButtonState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // Sets the resumed flag before re-entering observe.
        label = label or Int.MIN_VALUE
        return repository.observe(this)
    }
}
