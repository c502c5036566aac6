/*
 * Emits the focus event to the node's interaction source when one is set.
 */
package unnamed

class FocusStartEffect(val node: ClickableNodeBase, val focus: FocusEvent.Focus) {
    suspend fun run() {
        node.interactionSource?.emit(focus)
    }
}
