/*
 * Closes the given layout node only if it currently reports being open.
 */
package unnamed

object CloseSessionIfOpen : (LayoutNodeInfo) -> Unit {
    override fun invoke(layoutNode: LayoutNodeInfo) {
        if (layoutNode.isOpen()) {
            LayoutNodeInfo.close(layoutNode, false, 7)
        }
    }
}
