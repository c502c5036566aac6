package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class DelegatingKeyAdapter(val source: KeySource) : ModifierNodeElement<KeyNode>() {
    override fun create(): KeyNode {
        return source.node
    }

    override fun update(node: KeyNode) {
        // Nothing to update; create() hands out the source's own node.
    }

    /**
     * Equality is by identity, so a new adapter instance never equals the previous one.
     */
    override fun equals(other: Any?): Boolean =
        other === this

    override fun hashCode(): Int =
        source.node.hashCode()
}
