/*
 * Captures render's arguments so the call can be re-run with a supplied Composer, forwarding style
 * as the change flags and n unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentComposable2(
    val state: TooltipBoxScope,
    val selectionColors: Function0<Unit>,
    val content: ContentSlot,
    val modifier: ComposableLambdaImpl,
    val style: Int,
    val n: Int,
) : IntArgLambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into style before updateChangedFlags, marking the restarted call as forced.
        val changedFlags = Compose.updateChangedFlags(style or 1)
        // The incoming changed argument is ignored, so only the captured flags reach render.
        ContentLayout.render(state, selectionColors, content, modifier, composer, changedFlags, n)
    }
}
