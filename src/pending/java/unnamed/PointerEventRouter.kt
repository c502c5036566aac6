/*
 * Files layout nodes into three queues based on the stage they were dispatched from. Lookahead
 * stages put a node into finalQueue and also into the initial or main queue. Plain stages use
 * finalQueue only for nodes that have a lookahead delegate. Nothing here removes entries, so
 * isEligible and hasPending read whatever has accumulated.
 */
package unnamed

class PointerEventRouter {
    private val initialQueue = NodeQueue()
    private val mainQueue = NodeQueue()
    private val finalQueue = NodeQueue()

    /**
     * True only when the node has a lookahead delegate and sits in the initial or main queue;
     * being in finalQueue alone does not count.
     */
    fun isEligible(node: LayoutNodeInfo): Boolean {
        return node.lookaheadDelegate != null
                && (node in initialQueue.vector || node in mainQueue.vector)
    }

    /**
     * Any stage other than the four handled here reaches Assertions2.unreachable().
     */
    fun dispatch(node: LayoutNodeInfo, nodeStage: LayoutStage) {
        when (nodeStage) {
            LayoutStage.LookaheadMeasurement -> {
                initialQueue.enqueue(node)
                finalQueue.enqueue(node)
            }
            LayoutStage.LookaheadPlacement -> {
                mainQueue.enqueue(node)
                finalQueue.enqueue(node)
            }
            LayoutStage.Measurement -> {
                if (node.lookaheadDelegate != null) {
                    finalQueue.enqueue(node)
                } else {
                    initialQueue.enqueue(node)
                }
            }
            LayoutStage.Placement -> {
                if (node.lookaheadDelegate != null) {
                    finalQueue.enqueue(node)
                } else {
                    mainQueue.enqueue(node)
                }
            }
            else -> Assertions2.unreachable()
        }
    }

    fun hasPending(): Boolean {
        return initialQueue.vector.isNotEmpty() || mainQueue.vector.isNotEmpty() || finalQueue.vector.isNotEmpty()
    }
}
