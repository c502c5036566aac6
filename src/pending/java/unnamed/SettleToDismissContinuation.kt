/*
 * Settles a modal sheet after a drag. It computes a target from the anchored state's offset, the
 * requested target offset and the current value. It then drags to that target if it is valid, or
 * back to the current value if not.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SettleToDismissContinuation(val sheetState: ModalSheetState, val targetOffset: Float) {

    suspend fun settleToDismiss(scope: CoroutineScope) {
        val dragState = sheetState.anchoredState
        val currentOffset = dragState.currentValueState.value
        val newTarget = dragState.offset()
        val target = dragState.computeTarget(
            newTarget,
            targetOffset,
            currentOffset
        )
        // Falling back to currentOffset keeps the sheet at its current value whenever the computed
        // target is rejected.
        val targetValid = dragState.isValidTarget(target)
        if (targetValid) {
            dragState.anchoredDrag(target, DragPriority.Default, AnimateToAnchorContinuation(dragState, targetOffset, null))
        } else {
            dragState.anchoredDrag(currentOffset, DragPriority.Default, AnimateToAnchorContinuation(dragState, targetOffset, null))
        }
    }
}
