/*
 * Restart lambda for the ActionButton composable: invoked with a Composer, it calls ActionButton
 * again with the captured arguments, forcing the lowest changed bit through updateChangedFlags and
 * passing the high flag word unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ActionButtonRestart(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val colors: ActionButtonColors,
    private val shape: Shape,
    private val label: String,
    private val icon: ActionButtonContent,
    private val changedFlags: Int,
    private val changedFlagsHigh: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p2 as Number).toInt()
        ActionButton(enabled = enabled, modifier = modifier, colors = colors, shape = shape, label = label, icon = icon, composer = p1 as Composer?, changed = updateChangedFlags(changedFlags or 1), changed1 = changedFlagsHigh)
        return Unit
    }
}
