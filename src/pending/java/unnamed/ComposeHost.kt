/*
 * Declares the contract a host implements to drive compositions: binding to a HostContext and an
 * optional layout, creating, reusing, restoring and releasing compositions, and reporting its id,
 * key, dispatcher and state flags. It holds no state of its own, so every flag and value comes
 * from a subclass. Open hooks default to doing nothing, and no call order is enforced here.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * The internal constructor limits subclasses to this module; open members default to no-ops, so
 * subclasses override only what they use.
 */
abstract class ComposeHost internal constructor() {

    abstract fun bindContext(scope: HostContext)

    /**
     * Null means this host supplies no layout unless overridden.
     */
    open fun createLayout(scope: HostContext): LazyLayoutHolder? {
        return null
    }

    abstract fun setContent(view: CompositionParent, content: (composer: Composer, slot: Int) -> Unit)

    abstract fun createComposition(
        parent: CompositionParent,
        compositionKey: CompositionKey,
        block: (
            composer: Composer,
            slot: Int
        ) -> Unit
    ): ComposeHandle<androidx.compose.runtime.RecomposeScopeImpl>

    abstract fun isRecomposing(): Boolean

    /**
     * The default ignores the given set, so an empty set needs no special handling.
     */
    open fun registerKeys(index: Set<KeyWrapperMarker>) = Unit

    open fun attachComposition(next: androidx.compose.runtime.ComposerImpl) = Unit

    open fun reset() = Unit

    abstract val isSaved: Boolean
    abstract val isDisposed: Boolean
    abstract val id: Long
    abstract val key: Key
    abstract val dispatcher: DispatchContext
    abstract val isPaused: Boolean

    abstract fun release(source: CompositionParent)

    /**
     * Returns ComposeHostDefaults.DEFAULT unless a subclass overrides it.
     */
    open fun density(): HostSettings = ComposeHostDefaults.DEFAULT

    /**
     * Takes a non-null layout holder, even though createLayout may return null for this host.
     */
    abstract fun bindLayout(scope: HostContext, layout: LazyLayoutHolder, editor: NodeEditor<*>)

    /**
     * Accepts and returns handles of the same type that createComposition produces.
     */
    abstract fun reuse(
        context: CompositionParent,
        contentType: CompositionKey,
        node: ComposeHandle<androidx.compose.runtime.RecomposeScopeImpl>
    ): ComposeHandle<androidx.compose.runtime.RecomposeScopeImpl>

    abstract fun restore(view: androidx.compose.runtime.RecomposeScopeImpl)

    open fun detachComposition(previous: androidx.compose.runtime.ComposerImpl) = Unit

    abstract fun unbind(state: CompositionParent)

    abstract fun resolve(e: Source): Token

    open fun dispose() = Unit

    abstract fun handle(instanceData: Event)
}
