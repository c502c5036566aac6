/*
 * Continuation that records the resumed result, sets the high bit of label and re-enters
 * anchoredDrag with itself.
 */
package unnamed

class AnchoredDragContinuation(
    val state: AnchoredDragHelper<Any?>,
    completion: BaseContinuation?
) : BaseContinuation(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return state.anchoredDrag(null, null, this)
    }
}
