/*
 * Emits one layout node that lays out the app bar's action content in a horizontal row, starting
 * at the leading edge and centered vertically. The node is created on first composition and reused
 * afterwards. Its measure policy, local map, key hash and modifier are set, and then state.actions
 * composes the children inside it before endNode closes the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

class ExpandedContentBody(@JvmField val state: AppBarParams) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Runs the body unless the low bits of changed report nothing changed and the composer
        // allows skipping; in that case the whole group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val actions = state.actions
            val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Alignments.Defaults.centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(UiModifier.Empty.INSTANCE, composer)
            val factory = UiNode.Ops.nodeFactory
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(UiNode.Ops.setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.set(UiNode.Ops.setLocalMap, composer, localMap)
            val setKeyHash = UiNode.Ops.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(UiNode.Ops.setModifier, composer, materialized)
            actions.invoke(RowScopeImpl.INSTANCE, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
