/*
 * Sets the tooltip transition's target to shown and suspends until the stored continuation is
 * resumed.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal class TooltipShowCoroutine(private val owner: TooltipPlacement) {
    suspend operator fun invoke() {
        suspendCancellableCoroutine { cont ->
            owner.transition.targetState.value = true
            owner.showContinuation = cont
        }
    }
}
