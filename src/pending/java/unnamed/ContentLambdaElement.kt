/*
 * A modifier element that creates a ContentLambdaNode from a fresh ContentDensity and the given
 * block. On update it replaces the node's block and calls onUpdate. Elements match only when they
 * hold the identical block instance.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ContentLambdaElement(
    val block: ContentDensity.() -> ContentValue
) : ModifierNodeElement<ContentLambdaNode>() {
    override fun create(): ContentLambdaNode = ContentLambdaNode(ContentDensity(), block)

    override fun update(node: ContentLambdaNode) {
        node.block = block
        // onUpdate runs after the block is replaced, so it sees the new block.
        node.onUpdate()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentLambdaElement) return false

        if (block !== other.block) return false

        return true
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
