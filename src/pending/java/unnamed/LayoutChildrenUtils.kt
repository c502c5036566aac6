/*
 * collectChildren lists a layout node's children as either lookahead or measure delegates.
 * isInLookaheadPass makes that choice from the layout state, climbing to parent nodes while a node
 * is idle.
 */
package unnamed

internal fun LayoutHandle.collectChildren(): MutableList<Any?> {
    val node = (this as LayoutHandleNode).layoutNode
    // The pass is decided once for the parent, so every child uses the same kind of delegate.
    val lookaheadPass = isInLookaheadPass(node)
    val children = node.children
    return MutableList(children.size) {
        if (lookaheadPass) children[it].lookaheadDelegate else children[it].measureDelegate
    }
}

internal fun isInLookaheadPass(node: LayoutNodeInfo): Boolean {
    return when (node.layoutDelegate.layoutState) {
        LayoutNodeInfo.LayoutState.Idle -> {
            // An idle node takes its parent's answer, recursing up to the first non-idle ancestor.
            // An idle node with no parent reports a failure and answers false.
            node.parent?.let { isInLookaheadPass(it) }
                ?: run {
                    RuntimeChecks.fail("no parent for idle node")
                    false
                }
        }

        LayoutNodeInfo.LayoutState.Measuring,
        LayoutNodeInfo.LayoutState.LayingOut,
                             -> false

        LayoutNodeInfo.LayoutState.LookaheadMeasuring,
        LayoutNodeInfo.LayoutState.LookaheadLayingOut,
                             -> true
    }
}
