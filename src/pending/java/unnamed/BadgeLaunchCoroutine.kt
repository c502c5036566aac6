/*
 * Coroutine body that shows the tooltip placement at default mutate priority.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BadgeLaunchCoroutine(val progressPanel: TooltipPlacement) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progressPanel.show(MutatePriority.Default)
    }
}
