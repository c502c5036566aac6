/*
 * Pointer-input modifier node that passes each received node to callback, which must be assigned
 * before the first event.
 */
package unnamed

import androidx.compose.ui.Modifier

class CallbackNode : Modifier.Node(), PointerInputModifierNode {

    lateinit var callback: (LayoutNode) -> Unit

    override fun onPointerInput(node: NodeWrapper) {
        callback(node)
    }
}
