/*
 * Runs dragBlock with the state's anchoredDragScope as its receiver and suspends until the block
 * finishes.
 */
package unnamed

class AnchoredDragCoroutine(
    val state: SimpleDragState,
    val dragBlock: suspend AnchoredDragScope.() -> Unit,
) {
    suspend operator fun invoke(dragContext: AnchoredDragContext, anchors: AnchorSet) {
        dragBlock(state.anchoredDragScope)
    }
}
