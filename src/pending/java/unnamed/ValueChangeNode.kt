/*
 * Defines a Compose modifier element that creates a PaddingLayoutModifier from its key. It updates
 * an existing node only when the key changes. Equality and hash use the key alone, so onChanged
 * plays no part in them.
 */
package unnamed

private class ValueChangeNode(
    val key: ValueHolder,
    val onChanged: StateHolder.() -> Unit
) : androidx.compose.ui.node.ModifierNodeElement<PaddingLayoutModifier>() {
    override fun create(): PaddingLayoutModifier {
        return PaddingLayoutModifier(key)
    }

    override fun update(node: PaddingLayoutModifier) {
        // A node that already holds this key is left untouched, so onReset runs only on a real key
        // change.
        if (this.key != node.`modifier`) {
            node.modifier = key
            node.onReset()
        }
    }

    /**
     * Two elements with equal keys compare equal even when their onChanged lambdas differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueChangeNode) return false

        if (other.key != key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
