/*
 * Deactivates the given node, writing only when it is currently active.
 */
package unnamed

object ClosePopupAction : Function1<UiLayoutNode, Unit> {
    override fun invoke(node: UiLayoutNode) {
        if (node.isActive()) {
            node.setActive(false)
        }
    }
}
