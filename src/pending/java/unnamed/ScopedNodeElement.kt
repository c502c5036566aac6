/*
 * Modifier element that creates a StateMeasureNode and copies key, block and mode into the node's
 * state, producer and lastPlaceable, both on creation and on each update.
 */
package unnamed

class ScopedNodeElement<T>(
    val key: ValueAnimatorState<T>,
    val block: (SlideInput, Constraints) -> Pair<Measured<T>, T>,
    val mode: Orientation
) : ModifierNodeElement<StateMeasureNode<T>>() {
    override fun create(): StateMeasureNode<T> {
        return StateMeasureNode<T>(0).apply {
            this.state = key
            this.producer = block
            lastPlaceable = mode
        }
    }

    override fun update(node: StateMeasureNode<T>) {
        node.state = key
        node.producer = block
        node.lastPlaceable = mode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedNodeElement<*>) return false
        if (key != other.key) return false
        // key is compared with equals, but block and mode by identity, so passing a new lambda
        // instance counts as a change even if its code is the same.
        if (block !== other.block) return false
        return mode === other.mode
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + block.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }
}
