/*
 * Modifier element for padding: create makes a PaddingNode that holds the padding values, and
 * update writes them onto an existing node. Equality and hashing use only those values.
 */
package unnamed

private class PaddingNodeElement(
    val paddingValues: PaddingValues,
    inspectorInfo: InspectorInfo
) : ModifierNodeElement<PaddingNode>() {
    override fun create(): PaddingNode {
        return PaddingNode().also {
            it.paddingValues = paddingValues
        }
    }

    override fun update(t: PaddingNode) {
        t.paddingValues = paddingValues
    }

    override fun equals(other: Any?): Boolean {
        val otherElement = other as? PaddingNodeElement ?: return false
        return paddingValues == otherElement.paddingValues
    }

    override fun hashCode(): Int = paddingValues.hashCode()
}
