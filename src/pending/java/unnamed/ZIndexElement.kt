/*
 * Modifier element that carries a zIndex into a ZIndexNode: create sets it on a new node and
 * update copies it onto a reused one. Equality uses Float.compareTo, so Compose can skip the
 * update when the value is unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ZIndexElement(val zIndex: Float) : ModifierNodeElement<ZIndexNode>() {
    override fun create(): ZIndexNode {
        val node = ZIndexNode()
        node.zIndex = zIndex
        return node
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZIndexElement) return false

        if (zIndex.compareTo(other.zIndex) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }
}
