/*
 * Collects layout nodes whose position must be reported to observers and reports it in one pass.
 * The needsPositionDispatch flag links the two methods: flush only visits queued nodes that still
 * carry it, and updateNode clears it on each node with observers that it reaches, so a node that
 * was queued twice, or was reached first through an ancestor, is reported once.
 */
package unnamed

import androidx.compose.ui.Modifier

import java.util.Arrays

/*
 * Holds queued layout nodes. flush() sorts them with TreeOrderComparator, processes them from
 * last to first and then walks down through each processed node's children.
 */
internal class NodeUpdateQueue(kind: Int) {
    private val queue: Any
    private var scratch: Any? = null

    init {
        // Kind 1 backs the queue with a NodeVector of initial capacity 16; any other kind uses a
        // NodeSet for both the queue and scratch.
        when (kind) {
            1 -> queue = NodeVector(arrayOfNulls<LayoutNodeInfo>(16))
            else -> {
                queue = NodeSet()
                scratch = NodeSet()
            }
        }
    }

    companion object {

        private fun updateNode(layoutNode: LayoutNodeInfo) {
            // Nodes without position observers are skipped together with their whole subtree, and
            // their needsPositionDispatch flag stays set.
            if (layoutNode.positionObserverCount <= 0) {
                return
            }

            // Positions are delivered only to a node that is idle, placed and active, with no
            // pending measure or layout; its children are visited either way.
            if (layoutNode.layoutDelegate.layoutState == LayoutNodeInfo.LayoutState.Idle
                && !layoutNode.isLayoutPending
                && !layoutNode.isMeasurePending
                && !layoutNode.isDeactivated
                && layoutNode.isPlaced
            ) {
                var node: Modifier.Node? = layoutNode.nodes.head

                // Bit 0x100 is in aggregateChildKindSet only when this node or a later one in the
                // chain has that kind, so the walk is skipped entirely, or stopped early, once no
                // later node has it.
                if ((node!!.aggregateChildKindSet and 0x100) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x100) != 0) {
                            var updatedNodes: NodeVector<Modifier.Node>? = null
                            var node2: Modifier.Node? = node
                            while (node2 != null) {
                                if (node2 is PositionAwareNode) {
                                    node2.onPositioned(requireCoordinator(node2, 0x100))
                                } else if ((node2.kindSet and 0x100) != 0 && node2 is ModifierNode) {
                                    // A single matching delegate is followed directly through
                                    // continue, while two or more are all pushed to updatedNodes.
                                    // Example: matching delegates A, B and C give count 1 → node2
                                    // = A, count 2 → [A, B] with node2 null, count 3 → [A, B, C],
                                    // and node2 then comes from popNode.
                                    var child = node2.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                node2 = child
                                            } else {
                                                if (updatedNodes == null) {
                                                    updatedNodes =
                                                        NodeVector(arrayOfNulls(16))
                                                }
                                                if (node2 != null) {
                                                    updatedNodes!!.add(node2)
                                                    node2 = null
                                                }
                                                updatedNodes!!.add(child)
                                            }
                                        }
                                        child = child.next
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Every case other than a single matching delegate takes its next
                                // node from popNode over the collected delegates, and the inner
                                // loop ends once that gives null.
                                node2 = popNode(updatedNodes)
                            }
                        }
                        if ((node.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        node = node.next
                    }
                }
            }

            // Cleared after this node's own dispatch and before its children, which each pass
            // through the same checks recursively.
            layoutNode.needsPositionDispatch = false
            val children = layoutNode.children
            val array = children.content
            val size = children.size
            for (i in 0 until size) {
                updateNode(array[i] as LayoutNodeInfo)
            }
        }
    }

    fun flush() {
        val queue = queue as NodeVector<LayoutNodeInfo?>
        val array = queue.content
        val size = queue.size
        // Only the filled slots are sorted; slots past size are left alone.
        Arrays.sort(array, 0, size, TreeOrderComparator)

        val size1 = queue.size
        var array2 = scratch as Array<LayoutNodeInfo?>?
        if (array2 == null || array2.size < size1) {
            array2 = arrayOfNulls(Math.max(16, size1))
        }
        // While this flush runs, a nested flush finds no scratch and allocates its own array
        // instead of overwriting this one.
        scratch = null

        // create local copy
        for (i in 0 until size1) {
            array2[i] = queue.content[i]
        }
        // Clearing before dispatch lets nodes queued during onPositioned land in the emptied queue
        // for a later flush rather than in this copy.
        queue.clear()

        // now execute the previously queued actions
        for (i in size1 - 1 downTo 0) {
            val node = array2[i]!!
            if (node.needsPositionDispatch) {
                updateNode(node)
            }
            array2[i] = null // Avoid memory leak
        }

        // Kept for the next flush with every used slot already nulled.
        scratch = array2
    }
}
