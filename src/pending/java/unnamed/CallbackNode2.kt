/*
 * Modifier element that carries a layer-scope callback into a CallbackModifierNode and, on update,
 * pushes a changed callback to the layer that is already attached.
 */
package unnamed

/**
 * A simple implementation to support a callback for every [LayerScope] execution.
 */
internal class CallbackNode2( val callback: LayerScope.() -> Unit) : ModifierNodeElement<CallbackModifierNode>() {

        override fun create(): CallbackModifierNode = CallbackModifierNode(callback)

        override fun update(node: CallbackModifierNode) {
            node.callback = callback
            // For a detached node only the stored callback changes, since the coordinator lookup
            // is done only while attached.
            if (node.node.isAttached) {
                NodeLookup.requireCoordinator(node, 2).wrapped?.updateLayerBlock(
                    callback,
                    true
                )
            }
        }

        override fun hashCode(): Int = callback.hashCode()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallbackNode2) return false

            // Equality is by lambda identity, so a new lambda instance makes the element unequal
            // and leads to an update.
            return callback === other.callback
        }
    }
