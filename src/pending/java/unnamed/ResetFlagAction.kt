package unnamed

/**
 * Clears the flag of a node on which it is set.
 */
object ResetFlagAction : (LayoutNodeInfo) -> Unit {
    /**
     * Checks first so a clear node is never written to.
     */
    override fun invoke(node: LayoutNodeInfo) { if (node.isFlagged()) node.setFlagged(false) }
}
