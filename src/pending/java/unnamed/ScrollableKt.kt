/*
 * Builds a scrollable modifier by chaining an axis modifier, chosen by orientation, with a node
 * element that carries all the scroll settings.
 */
package unnamed

fun Modifier.scrollable(
    state: ScrollableState,
    orientation: Orientation,
    overscrollEffect: OverscrollEffect?,
    enabled: Boolean,
    reverseDirection: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    viewportSpec: ViewportSpec?
): Modifier {
    // The axis modifier depends on the scroll orientation.
    val axisModifier =
        if (orientation == Orientation.Vertical) Modifier.withAxisModifier(VerticalAxisModifier)
        else Modifier.withAxisModifier(HorizontalAxisModifier)
    // Any orientation other than Vertical gets the horizontal axis modifier. The axis modifier
    // comes before the content element, and the last element argument is passed as false.
    return this
        .then(axisModifier)
        .then(
            ContentNodeElement(
                viewportSpec,
                flingBehavior,
                interactionSource,
                orientation,
                overscrollEffect,
                state,
                enabled,
                reverseDirection,
                false
            )
        )
}
