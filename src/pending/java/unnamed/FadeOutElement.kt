/*
 * Modifier element that builds a FadeOutEffectNode and, when Compose finds a changed element,
 * copies the new key and duration into the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal data class FadeOutEffectElement(val key: HostState, val durationMs: Int) :
    ModifierNodeElement<FadeOutEffectNode>() {

    override fun create(): FadeOutEffectNode {
        return FadeOutEffectNode(key, durationMs)
    }

    override fun update(node: FadeOutEffectNode) {
        node.state = key
        node.duration = durationMs
    }
}
