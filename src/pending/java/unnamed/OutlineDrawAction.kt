/*
 * Draw callback that casts its argument to DrawScope, links its start to the parent's start and
 * its top to state.offsetMinus2; a non-DrawScope argument throws ClassCastException.
 */
package unnamed

class OutlineDrawAction(private val state: PairedBinding) : Function1<Any?, Unit> {
    override fun invoke(drawScopeAsAny: Any?) {
        val drawScope = drawScopeAsAny as DrawScope
        VerticalAnchorLinks.linkTo(
                drawScope.start,
                drawScope.parent.start,
                8.0f, 4
        )
        HorizontalAnchorLinks.linkTo(drawScope.top, state.offsetMinus2, 0.0f, 6)
    }
}
