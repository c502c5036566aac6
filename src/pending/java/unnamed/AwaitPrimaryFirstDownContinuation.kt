/*
 * Holds the saved state (scope, phase, result, label) of one suspended awaitPrimaryFirstDown call.
 * Resuming it stores the result and calls the function again with this object.
 */
package unnamed

import kotlin.coroutines.Continuation

@ContinuationDebugInfo(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt", f = "TapGestureDetector.kt", l = [330], m = "awaitPrimaryFirstDown", v = 1)
class AwaitPrimaryFirstDownContinuation(
    completion: Continuation<Any?>
) : SuspendContinuation(completion) {
    var scope: PointerScope? = null
    var phase: LoadPhase? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return GestureDispatcher.awaitPrimaryFirstDown(null, null, this)
    }
}
