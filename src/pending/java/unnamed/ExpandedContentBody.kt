package unnamed

class ExpandedContentBody(@JvmField val state: AppBarParams) : (androidx.compose.runtime.a, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.a, changed: Int) {
        if (composer.o(changed and 1, (changed and 3) != 2)) {
            val actions = state.actions
            // Actions are laid out in a row starting from the leading edge and centered
            // vertically.
            val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Alignments.Defaults.centerVertically, composer, 54)
            val keyHash = composer.E()
            val localMap = composer.m()
            val materialized = ModifierMaterializer.materialize(UiModifier.Empty.INSTANCE, composer)
            val factory = UiNode.Ops.nodeFactory
            // If invalidApplier returns, the throw still prevents building a node.
            if (composer.j() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.z()
            if (composer.f()) {
                composer.w(factory)
            } else {
                composer.n()
            }
            NodeUpdater.set(UiNode.Ops.setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.set(UiNode.Ops.setLocalMap, composer, localMap)
            val setKeyHash = UiNode.Ops.setKeyHash
            // The key hash is written only when the branch flag is set or the stored value differs
            // from the current one.
            if (composer.f() || composer.u() != keyHash) {
                KeyHashSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(UiNode.Ops.setModifier, composer, materialized)
            // Actions run only after the node's policy, locals and modifier are set.
            actions.invoke(RowScopeImpl.INSTANCE, composer, 6)
            composer.q()
        } else {
            composer.B()
        }
    }
}
