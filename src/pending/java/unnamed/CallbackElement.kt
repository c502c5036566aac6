/*
 * A Compose modifier element that creates a CallbackNode holding a LayoutNode callback and, on
 * update, installs the current callback in the node. Two elements match only when they hold the
 * identical lambda object, so a new lambda instance makes Compose run update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class CallbackElement(
    val block: (LayoutNode) -> Unit
) : ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode {
        val node = CallbackNode()
        node.callback = block
        return node
    }
    override fun update(node: CallbackNode) {
        node.callback = block
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackElement) return false
        return block === other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
