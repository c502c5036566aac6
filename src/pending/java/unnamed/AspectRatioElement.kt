/*
 * Describes an aspect-ratio modifier node. It rejects a ratio of zero or less at construction,
 * creates or updates the node with the ratio, and compares elements by ratio alone, so an
 * unchanged ratio counts as equal.
 */
package unnamed

private class AspectRatioElement2(
    val aspectRatio: Float,
    val content: InspectorInfo.() -> Unit,
) : ModifierNodeElement<AspectRatioModifierNode>() {
    init {
        require(aspectRatio > 0) { "aspectRatio $aspectRatio must be > 0" }
    }

    override fun create(): AspectRatioModifierNode =
        AspectRatioModifierNode().also { it.aspectRatio = aspectRatio }
    override fun update(node: AspectRatioModifierNode) { node.aspectRatio = aspectRatio }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? AspectRatioElement2 ?: return false
        return aspectRatio == otherElement.aspectRatio
    }

    /**
     * The hash ignores content, matching equals; the ratio's hash is mixed with a constant false
     * hash.
     */
    override fun hashCode(): Int = aspectRatio.hashCode() * 31 + false.hashCode()
}
