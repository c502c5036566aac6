/*
 * A singleton modifier element that creates IdentityModifierNode. It has identity equality and a
 * constant hash, and update copies nothing.
 */
package unnamed

internal object IdentityModifierElement : ModifierNodeElement<IdentityModifierNode>() {
    override fun create(): IdentityModifierNode = IdentityModifierNode()

    override fun update(node: IdentityModifierNode) {
        // no-op
    }

    override fun hashCode(): Int = 1019320052

    override fun equals(other: Any?): Boolean = other === this
}
