/*
 * A modifier element that creates a DrawCallbackNode carrying the handler, and on update puts the
 * handler into the existing node.
 */
package unnamed

private class PointerInputElement(
	val handler: Function1<ContentDrawScope, Unit>
) : ModifierNodeElement<DrawCallbackNode>() {

	override fun create(): DrawCallbackNode {
		return DrawCallbackNode().apply { callback = handler }
	}

	override fun update(node: DrawCallbackNode) {
		node.callback = handler
	}

	/**
	 * Compares handlers by identity, so two elements are equal only when they share the same
	 * lambda instance; a freshly built lambda compares unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PointerInputElement) return false
		return handler === other.handler
	}

	override fun hashCode(): Int {
		return handler.hashCode()
	}
}
