/*
 * A modifier element whose create builds an AspectRatioNode with orientation set to direction and
 * aspectRatio set to fraction. Its update writes the same two fields into an existing node, and
 * equality uses both fields.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class FillSize(
    val direction: Direction,
    val fraction: Float
) : ModifierNodeElement() {
    override fun create(): Modifier.Node = AspectRatioNode().apply {
        this.orientation = direction
        this.aspectRatio = fraction
    }

    /**
     * The node is cast directly, so a node of any other type throws ClassCastException.
     */
    override fun update(
        node: Modifier.Node
    ) = (node as AspectRatioNode).run {
        this.orientation = direction
        this.aspectRatio = fraction
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FillSize) return false

        if (direction != other.direction) return false

        return fraction == other.fraction
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + fraction.hashCode()
        return result
    }
}
