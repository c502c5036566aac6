package unnamed

import androidx.compose.foundation.gestures.ScrollableNode

/**
 * Body of the coroutine launched by `ScrollableNode.onTrackpadScrollStopped` with the given [velocity].
 */
suspend fun ScrollableNode.trackpadScrollStopped(velocity: Long) {
    V.b(velocity, false)
}
