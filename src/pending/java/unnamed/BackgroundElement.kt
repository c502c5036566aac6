/*
 * Describes a background for a modifier node. create makes a BackgroundNode holding color, brush,
 * shape and a fixed alpha of 1, and update copies the same values into an existing node. equals
 * and hashCode cover color, brush, alpha and shape; drawBlock takes no part in them.
 */
package unnamed

internal class BackgroundElement(
    private val color: Color = Color.Unset,
    private val brush: Brush? = null,
    private val shape: Shape,
    private val drawBlock: (InspectionInfo) -> Unit
) : ModifierNodeElement<BackgroundNode>() {

    private val alpha = 1.0F

    override fun create(): BackgroundNode {
        val node = BackgroundNode()
        node.backgroundColor = color
        node.brush = brush
        node.alpha = alpha
        node.shape = shape
        // packed size marker, same value as in the node's initial state
        node.lastSize = 9205357640488583168L
        return node
    }

    override fun update(node: BackgroundNode) {
        node.backgroundColor = color
        node.brush = brush
        node.alpha = 1.0F
        // Only a changed shape invalidates the host node. Color and brush changes rely on the
        // invalidateDrawing call that follows every update.
        if (node.shape != shape) {
            node.shape = shape
            node.hostNode().invalidate()
        }
        node.invalidateDrawing()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BackgroundElement) {
            return false
        }

        return !(color != other.color
                || brush != other.brush
                || alpha != other.alpha
                || shape != other.shape)
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = (result * 31) + (brush?.hashCode() ?: 0)
        result = (result * 31) + alpha.hashCode()
        result = (result * 31) + shape.hashCode()
        return result
    }
}
