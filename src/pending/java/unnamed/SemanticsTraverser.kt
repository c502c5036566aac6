/*
 * Walks the semantics tree below a node and reports each scrollable descendant through the
 * callback as a ScrollCaptureCandidate. A stack drives a depth-first walk: children are appended
 * and popped from the end, so a node's last child is examined first. Hidden or disabled nodes, and
 * nodes with empty window bounds, are dropped together with their subtrees. A reported node's
 * subtree is searched by a recursive call at depth + 1, so nested scrollables carry larger depths.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.isHidden
import androidx.compose.ui.unit.roundToIntRect

object SemanticsTraverser {
    @JvmStatic
    fun traverse(node: SemanticsNode, depthIn: Int, callback: (ScrollCaptureCandidate) -> Unit) {
        val stack = MutableVector(arrayOfNulls<SemanticsNode>(16), 0)
        var children = node.getChildren(false, false)

        while (true) {
            stack.addAll(stack.size, children)
            while (true) {
                var size = stack.size
                if (size == 0) return
                size--
                val currentNode = stack.removeAt(size) as SemanticsNode
                val hidden = currentNode.isHidden
                val props = currentNode.unmergedConfig

                if (!hidden) {
                    // Nodes whose properties hold SemanticsProperties.Disabled are skipped together with their
                    // children.
                    if (props.contains(SemanticsProperties.Disabled)) continue

                    val nodeCoordinator = currentNode.findCoordinatorToGetBounds()
                        ?: throw qk.a("Expected semantics node to have a coordinator.")
                    val b = nodeCoordinator.boundsInWindow(true).roundToIntRect()
                    // Only nodes with a non-empty bounding rectangle are visited
                    if (b.left < b.right && b.top < b.bottom) {
                        val action = props.getOrNull(SemanticsActions.ScrollByOffset)
                        val axisRange = props.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                        // A node qualifies only with both ScrollByOffset and a vertical axis range
                        // whose maximum is above zero. With a maximum of 0, for example, it is not
                        // reported and its children are searched instead.
                        if (action != null && axisRange != null && (axisRange.maxValue.invoke() as Number).toFloat() > 0f) {
                            val depth = depthIn + 1
                            callback.invoke(ScrollCaptureCandidate(currentNode, depth, b, nodeCoordinator))
                            // Recursion covers the candidate's subtree, so continue pops the next
                            // node without pushing the candidate's children.
                            traverse(currentNode, depth, callback)
                            continue
                        }
                        // break returns to the outer loop, which pushes these children on top of
                        // the stack.
                        children = currentNode.getChildren(false, false)
                        break
                    }
                }
            }
        }
    }
}
