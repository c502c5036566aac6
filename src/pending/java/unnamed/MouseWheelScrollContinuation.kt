/*
 * Continuation for the logic's dispatchMouseWheelScroll: resumption stores the result, sets the
 * label's sign bit and re-enters that function with nulls, zeros and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class MouseWheelScrollContinuation(
    val logic: MouseWheelScrollingLogic,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var source: androidx.compose.foundation.gestures.ScrollingLogic? = null
    var targetState: kotlin.jvm.internal.Ref.FloatRef? = null
    var delta: Float = 0f
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Its return value, a suspension marker included, goes back unchanged.
        return logic.dispatchMouseWheelScroll(null, null, 0f, 0f, this)
    }
}
