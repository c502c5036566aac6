/*
 * Holds resume state for a suspending send call, with the annotation tying it to a source
 * location. invokeSuspend stores the resumed result, sets the label's sign bit, and calls send
 * again with this object as its continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@ContinuationMetadata(
    c = "com.norlanor.dorvalia.data.repository.interest.InterestRepositoryImpl",
    f = "InterestRepositoryImpl.kt",
    l = [58],
    m = "send-yxL6bBk",
    v = 2
)
class SendContinuation(
    val repository: ApiDelegate,
    continuation: BaseContinuation?
) : BaseContinuation(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        val outcome = repository.send(0, null, null, 0, this)
        // The suspension marker is passed up unchanged, and any other outcome is wrapped in
        // ResultBox.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return ResultBox(outcome)
    }
}
