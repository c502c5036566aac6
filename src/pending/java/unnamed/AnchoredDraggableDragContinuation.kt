/*
 * Re-enters state.anchoredDrag with itself as continuation, after storing the result it was
 * resumed with.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDraggableDragContinuation(
    val state: AnchoredDraggableState<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits.
        label = label or Int.MIN_VALUE
        return state.anchoredDrag(null, null, null, this)
    }
}
