/*
 * Carries five settings into an ElementNode: create builds a node from them, update pushes them
 * into an existing node, and both pass null in the same three other slots. equals and hashCode
 * cover exactly these five fields, so Compose treats two elements with equal settings as the same.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

/**
 * Modifier element that creates and updates an [ElementNode].
 */
private class NodeElement(
    private val spec: ElementSpec,
    private val orientation: Orientation,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val itemState: ItemState?,
) : ModifierNodeElement<ElementNode>() {
    override fun create(): ElementNode =
        ElementNode(
            null,
            null,
            itemState,
            orientation,
            null,
            spec,
            enabled,
            visible,
        )

    override fun update(node: ElementNode) {
        node.update(
            null,
            null,
            itemState,
            orientation,
            null,
            spec,
            enabled,
            visible,
        )
    }

    /**
     * Compose compares elements with this to decide whether update must be called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        return spec == other.spec &&
            orientation == other.orientation &&
            enabled == other.enabled &&
            visible == other.visible &&
            itemState == other.itemState
    }

    override fun hashCode(): Int {
        // Mixes the fields with factors of 31 and 961 (31 × 31), and a null itemState counts as 0.
        var result = spec.hashCode() * 31
        result = (orientation.hashCode() + result) * 961
        result = (result + enabled.hashCode()) * 31
        result = (result + visible.hashCode()) * 961
        return (result + (itemState?.hashCode() ?: 0)) * 31
    }
}
