/*
 * Finds the first SemanticsAware node in this layout node's modifier chain and builds a
 * SemanticsNode from it. The outer loop walks head to child and looks inside only nodes flagged
 * with the semantics kind. The inner loop descends through delegating nodes and keeps extra
 * branches on a stack. The tree falls back to a new SemanticsNodeTree when semanticsTree() returns
 * null.
 */
package unnamed

// Bit 8 of a node's kind set marks semantics nodes.
internal fun LayoutNodeInfo.findNode(mergingEnabled: Boolean): SemanticsNode {
    var node: ModifierChain.Node? = nodes.head
    var match: SemanticsAware? = null
    // The search is skipped entirely when nothing in the chain aggregates the semantics kind.
    if ((node!!.aggregateChildKindSet and 8) != 0) {
        search@ while (node != null) {
            if ((node.kindSet and 8) != 0) {
                var current: ModifierChain.Node? = node
                var stack: NodeVector<ModifierChain.Node>? = null
                while (current != null) {
                    if (current is SemanticsAware) {
                        match = current
                        break@search
                    }
                    // Only flagged delegates count. With exactly one, the loop moves into it
                    // directly and never allocates a stack. With two or more, the current node and
                    // each later delegate are pushed onto a stack of capacity 16, which is created
                    // only when first needed.
                    if ((current.kindSet and 8) != 0 && current is DelegatingModifierNode) {
                        var delegate: ModifierChain.Node? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeVector(arrayOfNulls<ModifierChain.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Resumes from the next pending node; null ends the inner search of this chain
                    // node.
                    current = popOrNull(stack)
                }
            }
            // Stops early once no later node in the chain carries the semantics kind.
            if ((node.aggregateChildKindSet and 8) == 0) {
                break
            }
            node = node.child
        }
    }
    // match!! throws when no SemanticsAware node was found, including when the search was skipped.
    return SemanticsNode(match!!.semanticsNode, mergingEnabled, this, semanticsTree() ?: SemanticsNodeTree())
}
