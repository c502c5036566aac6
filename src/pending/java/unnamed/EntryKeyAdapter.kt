package unnamed

class EntryKeyAdapter(val entry: NodeEntry) : ModifierNodeElement<EntryNode>() {
    /**
     * Returns the node the entry already holds instead of building a new one.
     */
    override fun create(): EntryNode = entry.node
    override fun update(node: EntryNode) {
        // The node is shared with the entry, so there is nothing to update.
    }

    /**
     * Equality is identity, so two adapters of one entry are unequal. Their hash codes still
     * match.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = entry.node.hashCode()
}
