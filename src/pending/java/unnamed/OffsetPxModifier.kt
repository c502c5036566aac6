/*
 * Modifier element that creates and updates an OffsetPxNode with the offset lambda and rtlAware,
 * which is always true here.
 */
package unnamed

internal class OffsetPxModifier(
	val offset: (Density) -> SlideAnimation,
	inspectorInfo: ModifierInspector,
) : ModifierNodeElement<OffsetPxNode>() {
	val rtlAware: Boolean = true

	override fun create(): OffsetPxNode {
		val node = OffsetPxNode(0)
		node.offset = offset
		node.rtlAware = rtlAware
		return node
	}

	/**
	 * Requests a relayout only when the lambda instance or the flag changed, then stores the new
	 * values on the node.
	 */
	override fun update(node: OffsetPxNode) {
		val previous = node.offset
		val b = offset
		val c2 = rtlAware
		if (previous !== b || node.rtlAware != c2) {
			val layoutNode = ModifierNodeUtils.requireLayoutNode(node)
			layoutNode.requestRelayout(false)
		}
		node.offset = b
		node.rtlAware = c2
	}

	/**
	 * Lambdas are compared by identity, so a new lambda instance makes two elements unequal even
	 * if it computes the same offset.
	 */
	override fun equals(other: Any?): Boolean {
		if (this !== other) {
			val v: OffsetPxModifier? =
				if (other is OffsetPxModifier) other else null
			if (v == null || offset !== v.offset || rtlAware != v.rtlAware) {
				return false
			}
		}
		return true
	}

	override fun hashCode(): Int {
		val i = offset.hashCode() * 31
		return rtlAware.hashCode() + i
	}

	override fun toString(): String {
		return "OffsetPxModifier(offset=$offset, rtlAware=$rtlAware)"
	}
}
