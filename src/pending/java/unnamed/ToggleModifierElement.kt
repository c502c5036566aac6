/*
 * Pairs an enabled flag with an onChange callback: create builds a ToggleModifierNode from both,
 * update copies them onto an existing node, and inspectable runs onChange on a fresh
 * InspectorInfo.
 */
package unnamed

class ToggleModifierElement(
    val onChange: InspectorScope.() -> Unit,
    val enabled: Boolean
) : ModifierNodeElement<ToggleModifierNode>(), InspectableModifier {
    override fun create(): ToggleModifierNode {
        return ToggleModifierNode(enabled, false, onChange)
    }

    override fun update(node: ToggleModifierNode) {
        node.enabled = enabled
        node.onChange = onChange
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleModifierElement) return false
        // onChange is compared by identity, so a different lambda instance makes elements unequal.
        return enabled == other.enabled && onChange === other.onChange
    }

    override fun inspectable(): InspectorInfo {
        val info = InspectorInfo()
        info.enabled = enabled
        onChange(info)
        return info
    }

    override fun hashCode(): Int {
        return onChange.hashCode() + enabled.hashCode() * 31
    }
}
