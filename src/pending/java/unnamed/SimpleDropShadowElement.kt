/*
 * Carries a shape and shadow style into a SimpleDropShadowNode, clearing the node's cache on
 * update when either one changed.
 */
package unnamed

data class SimpleDropShadowElement(
    val shape: TimedJobStarter,
    val shadow: ShadowStyle,
) : ModifierNodeElement<SimpleDropShadowNode>() {
    override fun create(): SimpleDropShadowNode = SimpleDropShadowNode().apply { currentShape = shape; currentShadow = shadow }

    override fun update(node: SimpleDropShadowNode) {
        if (node.currentShape != shape ||
            node.currentShadow != shadow
        ) {
            // An update with equal values keeps the cache.
            node.cache = null
        }

        node.currentShape = shape
        node.currentShadow = shadow
    }
}
