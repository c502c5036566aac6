/*
 * Describes a clickable modifier node. create() builds a ClickableNode from the click callback,
 * ripple flag, interaction source and enabled flag, and update() pushes the same values into an
 * existing node. equals and hashCode compare those same values.
 */
package unnamed

internal class ClickableElement(
    @JvmField val interactionSource: ItemState?,
    @JvmField val onClick: Function0<Unit>
) : ModifierNodeElement<ClickableNode>() {

    /**
     * Both flags are fixed at true for every instance, so only the interaction source and onClick
     * differ between elements.
     */
    @JvmField
    val enabled: Boolean = true
    @JvmField
    val hasRipple: Boolean = true

    override fun create(): ClickableNode {
        return ClickableNode(
            onClick,
            hasRipple,
            interactionSource,
            enabled
        )
    }

    override fun update(node: ClickableNode) {
        // Read before updateCommon overwrites it, so the old and new enabled states can still be
        // compared.
        val oldEnabled: Boolean = node.enabled

        var resetPointerInputHandling = false
        if (oldEnabled != enabled) {
            resetPointerInputHandling = true
        }

        node.updateCommon(
            interactionSource,
            null,
            false,
            enabled,
            null,
            null,
            onClick
        )
        // Pointer input is reset only when enabled changed. Because enabled is always true here,
        // that happens only when the node was left disabled. The resets run after updateCommon has
        // applied the new values.
        if (resetPointerInputHandling) {
            node.pointerInputNode?.resetPointerInputHandler()
            node.resetPointerInput(false)
            node.resetPointerInput(true)
        }
    }

    /**
     * onClick is compared by identity, so a new lambda with the same body makes elements unequal.
     * The javaClass check rejects subclasses.
     */
    override fun equals(other: Any?): Boolean =
        this === other
                || other != null && other.javaClass == ClickableElement::class.java
                && interactionSource == (other as ClickableElement).interactionSource
                && enabled == other.enabled
                && onClick === other.onClick
                && hasRipple == other.hasRipple

    override fun hashCode(): Int {
        // Options this element never sets hash as null or false.
        var result = interactionSource?.hashCode() ?: 0
        result = result * 31 + null.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + enabled.hashCode()
        result = result * 31 + null.hashCode()
        result = result * 31 + null.hashCode()
        result = result * 31 + onClick.hashCode()
        result = result * 31 + null.hashCode()
        result = result * 31 + null.hashCode()
        result = result * 31 + null.hashCode()
        result = result * 31 + hasRipple.hashCode()
        return result
    }
}
