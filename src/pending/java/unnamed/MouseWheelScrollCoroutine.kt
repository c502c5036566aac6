/*
 * Receives from the scrolling logic's channel inside a fresh coroutine scope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class MouseWheelScrollCoroutine(private val logic: MouseWheelScrollingLogic) {
    suspend operator fun invoke() = coroutineScope(ChannelReceiveCoroutine(logic.channel, null))
}
