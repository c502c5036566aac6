/*
 * Builds ScopeContext values that keep the source context's ordinal and defer their drag or anchor
 * work to a lazy value created without thread synchronization.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

object AnchoredDraggableFactory {

    /**
     * A TypeResolver becomes the metadata only when an anchorSource is given; otherwise the
     * context's own metadata carries over.
     */
    fun create(
        context: ScopeContext,
        config: DraggableConfig,
        anchorSource: AnchorSource? = null
    ): ScopeContext =
        ScopeContext(
            context.ordinal,
            anchorSource?.let { src ->
                TypeResolver(context, config, src, 0)
            } ?: context.metadata,
            lazy(LazyThreadSafetyMode.NONE, AnchoredDragLambda(0, context, config))
        )

    /**
     * An empty anchor map returns the same context object unchanged.
     */
    fun withAnchors(
        context: ScopeContext,
        anchors: AnchorMap
    ): ScopeContext =
        if (anchors.isEmpty()) context
        else ScopeContext(
            context.ordinal,
            context.metadata,
            lazy(LazyThreadSafetyMode.NONE, AnchorsLambda(context, anchors))
        )

    fun createDefaultSpec(): AnimationSpec {
        return if (DefaultSpec.sharedInstance == null) {
            DefaultSpec()
        } else {
            FallbackSpec(0)
        }
    }
}
