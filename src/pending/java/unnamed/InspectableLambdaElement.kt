/*
 * Wraps a semantics lambda as a modifier element: create builds a ModifierNode that neither clears
 * nor merges semantics, and update puts the new lambda on an existing node.
 */
package unnamed

/**
 * Modifier element whose [ModifierNode] applies [properties].
 */
class InspectableLambdaElement(
    val properties: (SemanticsPropertyReceiver.() -> Unit)
) : ModifierNodeElement<ModifierNodeBase>(), InspectableModifier {
    override fun create(): ModifierNodeBase = ModifierNode(
        clearAndSetSemantics = false,
        mergeDescendants = false,
        properties = properties
    )

    override fun update(node: ModifierNodeBase) {
        (node as ModifierNode).properties = properties
    }

    override fun inspectableProperties(): InspectorInfo = InspectorInfo().apply {
        isMergingSemanticsOfDescendants = false
        isContainer = true
        properties(this)
    }

    override fun hashCode(): Int = properties.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspectableLambdaElement) return false

        // Lambdas are compared by identity, so a newly created lambda makes a different element
        // even if its body is the same.
        return properties === other.properties
    }
}
