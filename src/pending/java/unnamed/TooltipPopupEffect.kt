/*
 * Suspend function object that, when invoked in any scope, dismisses the held tooltip placement.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TooltipPopupEffect(
    val action: TooltipPlacement
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.dismiss()
    }
}
