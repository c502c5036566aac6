/*
 * Returns a coroutine block showing the tooltip with default mutation priority.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun showTooltip(state: TooltipController): suspend CoroutineScope.() -> Unit = {
    state.show(MutationPriority.Default)
}
