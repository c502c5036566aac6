/*
 * Modifier element that creates a BrushNode carrying the brush and, on update, reassigns the brush
 * to the existing node.
 */
package unnamed

private class BrushNodeElement(
    val brush: BiasAlignment,
    val inspectAction: StateHolder2.() -> Unit,
) : ModifierNodeElement<BrushNode>() {
    override fun create(): BrushNode {
        val node = BrushNode()
        node.brush = brush
        return node
    }

    override fun update(node: BrushNode) {
        node.brush = brush
    }

    /**
     * Equality looks only at brush, so elements that differ only in inspectAction count as equal
     * and no update is triggered.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val element = other as? BrushNodeElement ?: return false

        return brush == element.brush
    }

    /**
     * Hash is derived from brush alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = 31 * brush.hashCode() + false.hashCode()

}
