package unnamed

class ShowToolbarCoroutine(private val node: TextContextMenuToolbarHandlerNode, private val handler: ToolbarHandler) {

    /**
     * Runs the node's optional before-callback and shows the toolbar; the node's optional
     * after-callback runs whether or not that succeeded.
     */
    suspend operator fun invoke() {
        try {
            node.r?.invoke()
            handler.show(node)
        } catch (e: Throwable) {
            // On failure the after-callback runs before the exception is rethrown.
            val s = node.s
            if (s != null) {
                s.invoke()
            }
            throw e
        }
        // Reached only on success, because the catch path has already run it.
        node.s?.invoke()
    }
}
