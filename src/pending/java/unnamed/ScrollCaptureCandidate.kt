/*
 * Holds a semantics node with its depth, window viewport bounds and coordinates; toString lists
 * all four.
 */
package unnamed

class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: BoundsHolder,
    val coordinates: LayoutNodeRef
) {
    override fun toString(): String =
        "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
}
