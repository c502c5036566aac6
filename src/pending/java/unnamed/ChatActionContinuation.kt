/*
 * Coroutine frame that keeps the resumed result and a label, then re-enters repository.action with
 * itself as the continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChatActionContinuation(
    val repository: ChatRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label follows the coroutine convention for marking a frame as
        // being resumed.
        this.label = this.label or Integer.MIN_VALUE
        val action = repository.action(null, this)
        // A suspension marker passes through unchanged; any other value is wrapped as a successful
        // Result.
        return if (action === COROUTINE_SUSPENDED) {
            action
        } else {
            Result.success(action)
        }
    }
}
