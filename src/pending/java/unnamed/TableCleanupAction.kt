/*
 * When the root's child count differs from the tracked count, marks every entry in the node-state
 * table for forced recomposition. It then requests a remeasure of the root, or a lookahead
 * remeasure when a lookahead root exists, unless one is already pending.
 */
package unnamed

class TableCleanupAction(val source: CompositionStateHolder) : IntArgLambdaBase(0), Function0<Any> {
    override fun invoke(): Any {
        val state = source.current()
        val root = state.root
        val childCount = (root.childList() as NodeList.Backed).items.size
        if (state.trackedChildCount != childCount) {
            val nodeStates = state.nodeStates
            val values = nodeStates.values
            val metadata = nodeStates.metadata
            // With fewer than two metadata words, lastIndex is negative and the table scan is
            // skipped.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    // Each Long holds eight one-byte slot flags, and slot i*8+j maps to values[(i
                    // shl 3) + j].
                    var slot = metadata[i]
                    // skip groups of eight slots that hold no entries
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // The expression (i - lastIndex).inv() ushr 31 is 1 only when i reaches
                        // lastIndex. So slotCount is 8 for earlier words and 7 for the last, for
                        // example 7 when i equals lastIndex.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            // an occupied slot has its high bit clear
                            if ((slot and 0xffL) < 128L) {
                                (values[(i shl 3) + j] as CompositionsState.NodeState).forceRecompose = true
                            }
                            // Shifting right by 8 moves the next slot's flag byte into the low
                            // byte.
                            slot = slot shr 8
                        }
                        // Only the last word gives fewer than 8 slots, so the scan ends after that
                        // word.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // A lookahead remeasure is requested only when no lookahead measure is pending, so
            // repeated runs do not queue duplicate requests.
            if (root.lookaheadRoot != null) {
                if (!root.layoutState.lookaheadMeasurePending) {
                    TreeNode.requestLookaheadRemeasure(root, false, 7)
                }
            } else if (!root.isMeasurePending()) {
                TreeNode.requestRemeasure(root, false, 7)
            }
        }
        return Unit
    }
}
