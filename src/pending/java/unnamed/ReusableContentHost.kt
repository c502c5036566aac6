/*
 * Emits a reusable layout node and feeds it a slot state, a composition context, a measure policy,
 * composition locals, a materialized modifier and a key hash through update setters.
 * ReusableContent remembers its own SlotLayoutState, while callers of ReusableContentNode supply
 * and keep theirs.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext

object ReusableContentHost {
    @JvmField
    val ReusedSlotId = object : Any() {
        override fun toString(): String = "ReusedSlotId"
    }
    @JvmField
    val ReusedSlotMarker = Any()

    @JvmStatic
    @Composable
    fun ReusableContent(
        modifier: Modifier = Modifier,
        measurePolicy: SlotMeasureScope.(Constraints) -> LayoutResult,
    ) {
        // Remembered so that the same slot state survives recompositions of this call.
        val state = remember { SlotLayoutState() }
        ReusableContentNode(state, modifier, measurePolicy)
    }

    @JvmStatic
    @Composable
    fun ReusableContentNode(
        state: SlotLayoutState,
        modifier: Modifier,
        measurePolicy: SlotMeasureScope.(Constraints) -> LayoutResult,
    ) {
        val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
        // Links any separate composition run for this node to the current one.
        val compositionContext = rememberCompositionContext()
        val materialized = materializeModifier(modifier, currentComposer)
        val localMap = currentComposer.currentCompositionLocalMap
        // Each set pushes its value through the named setter when the node is inserted or that
        // value changes.
        ReusableComposeNode<UiLayoutNode, Applier<Any>>(
            factory = UiLayoutNode.Factory,
            update = {
                set(state, state.applyState)
                set(compositionContext, state.applyCompositionContext)
                set(measurePolicy, state.applyMeasurePolicy)
                set(localMap, UiNode.setLocalMap)
                init(UiNode.initNode)
                set(materialized, UiNode.setModifier)
                set(compositeKeyHash, UiNode.setCompositeKeyHash)
            },
        )
        // Runs the state's side effect only when this composition was not skipped
        if (!currentComposer.skipping) {
            // remember(state) keeps one effect object per state and rebuilds it only when a
            // different state is passed.
            SideEffect(remember(state) { SlotStateEffect(state) })
        }
    }
}
