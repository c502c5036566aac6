/*
 * Measures and places content while an enter/exit transition runs. A lookahead pass stores the
 * child's size in lastSize; later passes use that size, not the freshly measured one, as the base
 * for size and slide targets. Each regular pass picks a size from the size animation, clamps it to
 * the constraints, and places the child in a graphics layer at an alignment offset plus two slide
 * offsets. lastAlignment is captured when a transition starts and cleared once current and target
 * states match, and reset drops the stored size. The two selector lambdas pick animation specs
 * from the enter or exit data, depending on the direction of the segment.
 */
package unnamed

internal class EnterExitTransition(
    var transitionState: TooltipTransition<EnterExitState>,
    var sizeAnimation: TooltipTransition<EnterExitState>.DeferredAnimation<PackedSize, AnimationVector>?,
    var slideInAnimation: TooltipTransition<EnterExitState>.DeferredAnimation<SlideAnimation, AnimationVector>?,
    var slideOutAnimation: TooltipTransition<EnterExitState>.DeferredAnimation<SlideAnimation, AnimationVector>?,
    var enter: EnterValue,
    var exit: ExitValue,
    var isEnabled: () -> Boolean,
    var layerProvider: GraphicsLayerProvider
) : OrNull() {
    // Int.MIN_VALUE width and height packed together: no lookahead size known yet.
    private var lastSize = PackedSize(-9223372034707292160L)
    /**
     * Captured once per transition, so a change in enter/exit alignment partway through does not
     * move the anchor.
     */
    private var lastAlignment: Alignment? = null

    init {
        // Default constraints are created; the value is not kept.
        ConstraintsFactory.create()
    }

    /**
     * Forgets the lookahead size, so later passes use their own measured size until another
     * lookahead pass runs.
     */
    override fun reset() {
        lastSize = PackedSize(-9223372034707292160L)
    }

    override fun ObjectTransformer.measure(
        measurable: Measurable,
        constraints: Long
    ): Project {
        lastAlignment = if (transitionState.currentState == transitionState.targetState) {
            // Not animating
            null
        } else {
            // An alignment already held wins over the current one; Center is used only when
            // neither enter nor exit data has a size-change alignment.
            lastAlignment ?: currentAlignment() ?: Alignment.Center
        }

        // A lookahead pass places the child at its own size with no animation and records that
        // size as the base for later passes.
        if (isLookingAhead) {
            val placeable = measurable.measure(constraints)
            lastSize = PackedSize(placeable.width, placeable.height)
            return layout(placeable.width, placeable.height, emptyMap()) {
                placeable.place(0, 0)
            }
        }

        // When disabled, the child is measured and placed the same plain way, but lastSize is left
        // untouched.
        if (!isEnabled()) {
            val placeable = measurable.measure(constraints)
            return layout(placeable.width, placeable.height, emptyMap()) {
                placeable.place(0, 0)
            }
        }

        // The layer is obtained before measuring and is used only when placing the child below.
        val graphicsLayer = layerProvider.init()
        val placeable = measurable.measure(constraints)
        val targetSizePacked = PackedSize(placeable.width, placeable.height)

        // Until a lookahead size is known, the measured size is used.
        val calculatedSizePacked = if (PackedSize(-9223372034707292160L) == lastSize) {
            targetSizePacked
        } else {
            lastSize
        }

        // With no size animation, the freshly measured size is used. For example, with a base of
        // 200x100 and an enter change size that halves its input, entering animates from 100x50
        // toward 200x100.
        val sizePacked = sizeAnimation?.animate(sizeSpecSelector) { state ->
            when (state) {
                EnterExitState.PreEnter ->
                    enter.enterData.changeSize?.size?.invoke(calculatedSizePacked) ?: calculatedSizePacked
                EnterExitState.Visible -> calculatedSizePacked
                EnterExitState.PostExit ->
                    exit.enterData.changeSize?.size?.invoke(calculatedSizePacked) ?: calculatedSizePacked
            }
        }?.value ?: targetSizePacked

        // The animated size is passed through the incoming constraints to get the size this layout
        // reports.
        val finalSize = ConstraintsFactory.constrain(constraints, sizePacked)

        // Offset that moves the content from the old alignment to the new one while exiting.
        val incomingSlideOffsetInternal = slideInAnimation?.animate({ TransitionDefaults.offsetSpec }) { state ->
            if (lastAlignment != null && currentAlignment() != null && lastAlignment != currentAlignment()) {
                // Entering and visible states get no extra offset; only the exit end shifts when
                // the alignment has changed.
                when (state) {
                    EnterExitState.Visible, EnterExitState.PreEnter -> SlideAnimation(0L)
                    EnterExitState.PostExit -> {
                        val changeSize = exit.enterData.changeSize
                        if (changeSize != null) {
                            val targetSize = changeSize.size(calculatedSizePacked)
                            val targetOffset = currentAlignment()!!.align(
                                calculatedSizePacked,
                                targetSize,
                                LayoutDirection.Ltr
                            )
                            val currentOffset = lastAlignment!!.align(
                                calculatedSizePacked,
                                targetSize,
                                LayoutDirection.Ltr
                            )
                            // Both offsets use the same sizes and left-to-right direction, so only
                            // the difference between the two alignments contributes.
                            targetOffset - currentOffset
                        } else {
                            SlideAnimation(0L)
                        }
                    }
                }
            } else {
                SlideAnimation(0L)
            }
        }?.value ?: SlideAnimation(0L)

        // Slides come from the enter or exit slide parameters, evaluated against the base size;
        // the visible state always sits at zero offset, so the slide animates toward or away from
        // it.
        val outgoingSlideOffsetInternal = slideOutAnimation?.animate(incomingSlideAnimationSpecSelector) { state ->
            val enterSlide = enter.enterData.slideParams?.slideOffset?.invoke(calculatedSizePacked)
                ?: SlideAnimation(0L)
            val exitSlide = exit.enterData.slideParams?.slideOffset?.invoke(calculatedSizePacked)
                ?: SlideAnimation(0L)
            when (state) {
                EnterExitState.Visible -> SlideAnimation(0L)
                EnterExitState.PreEnter -> enterSlide
                EnterExitState.PostExit -> exitSlide
            }
        }?.value ?: SlideAnimation(0L)

        // Base position: the captured alignment places the base size inside the final size, and it
        // is zero when no transition is running. The slide offset is added on top.
        val slide = (lastAlignment?.align(
            calculatedSizePacked,
            finalSize,
            LayoutDirection.Ltr
        ) ?: SlideAnimation(0L)) + outgoingSlideOffsetInternal

        return layout(
            finalSize.width,
            finalSize.height,
            emptyMap()
        ) {
            // Both slide offsets are summed per axis at placement, with a z-index of 0.
            placeable.placeWithLayer(
                slide.x + incomingSlideOffsetInternal.x,
                slide.y + incomingSlideOffsetInternal.y,
                0f,
                graphicsLayer
            )
        }
    }

    /**
     * PreEnter to Visible uses the enter spec, Visible to PostExit uses the exit spec, and any
     * other segment uses the default. Missing change-size data also falls back to the default size
     * spec.
     */
    internal val sizeSpecSelector: (TooltipTransition.Segment<EnterExitState>) -> Any =
        { targetState ->
            if (targetState.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                enter.enterData.changeSize?.animationSpec ?: TransitionDefaults.sizeSpec
            } else if (targetState.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                exit.enterData.changeSize?.animationSpec ?: TransitionDefaults.sizeSpec
            } else {
                TransitionDefaults.sizeSpec
            }
        }

    /**
     * Makes the same choice as sizeSpecSelector, but for slide parameters and the default offset
     * spec.
     */
    internal val incomingSlideAnimationSpecSelector:
        (TooltipTransition.Segment<EnterExitState>) -> Any = { targetState ->
        if (targetState.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            enter.enterData.slideParams?.animationSpec ?: TransitionDefaults.offsetSpec
        } else if (targetState.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
            exit.enterData.slideParams?.animationSpec ?: TransitionDefaults.offsetSpec
        } else {
            TransitionDefaults.offsetSpec
        }
    }

    /**
     * Alignment of the size change that belongs to the running part of the transition,
     * falling back to the other side's alignment.
     */
    fun currentAlignment(): Alignment? {
        return if (transitionState.segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            enter.enterData.changeSize?.alignment ?: exit.enterData.changeSize?.alignment
        } else {
            exit.enterData.changeSize?.alignment ?: enter.enterData.changeSize?.alignment
        }
    }
}
