/*
 * Creates a SelectionNode holding the given state and reassigns that state on update. Two elements
 * are equal only when they hold the identical state object.
 */
package unnamed

internal class SelectionNodeElement(
    val state: ResetStateAction
) : ModifierNodeElement<SelectionNode>() {
    override fun create(): SelectionNode {
        val node = SelectionNode(0)
        node.state = state
        return node
    }

    override fun update(node: SelectionNode) {
        node.state = state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is SelectionNodeElement) false else state === other.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
