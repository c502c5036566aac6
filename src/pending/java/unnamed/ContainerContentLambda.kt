/*
 * Hand-written composable body that emits one layout node tagged "Container". Its modifier adds an
 * Indicator drawn from nfcState's current value, the padding, and an alignment chosen from
 * isEnabled. The node is measured by paymentCardLogic(Alignment.TopStart, true). The node is
 * opened, its properties are written, content is composed inside it, and then the node is closed,
 * in that order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

// "Container" 태그가 붙은 Box 를 만들고 그 안에 content 를 그린다.
class ContainerContentLambda(
    private val nfcState: HostState<NfcState>,
    private val isEnabled: OverlayState.Attached,
    private val paddingValues: ContainerPadding,
    private val content: ComposableContent,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed carry the caller's change flags. The body runs unless they
        // equal 2 and the composer allows skipping.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier.testTag("Container")
            val alignment = alignmentOf(isEnabled)
            val indicatorModifier = Indicator(modifier, IndicatorDrawer(nfcState::value, paddingValues, alignment))
            val measurePolicy = paymentCardLogic(Alignment.TopStart, true)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // Resolves any composed modifier elements in the current composition, so a plain
            // modifier is written to the node.
            val materialized = composer.materialize(indicatorModifier)
            val constructor = ComposeUi.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built with the constructor; on recomposition the
            // node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            updateNodeProperty(ComposeUi.SetMeasurePolicy, composer, measurePolicy)
            updateNodeProperty(ComposeUi.SetResolvedCompositionLocals, composer, localMap)
            val setCompositeKeyHash = ComposeUi.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged recomposition skips the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            updateNodeProperty(ComposeUi.SetModifier, composer, materialized)
            // This is called between node start and endNode, so any nodes content emits become
            // children of this node; the 0 passes no change flags.
            content.invoke(composer, 0)
            // This must pair with startReusableNode above, or the composer's node nesting goes out
            // of step.
            composer.endNode()
        } else {
            // Skips the whole group, so the nodes emitted earlier stay as they were.
            composer.skipToGroupEnd()
        }
    }
}
