/*
 * Keeps Compose state flags for playing and buffering, and offers a suspending await that goes to
 * an event waiter built on the player for two event codes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer

class PlaybackStateObserver(
    val player: ExoPlayer, ) {
    val isPlaying = mutableStateOf(false)
    val isBuffering = mutableStateOf(false)

    val playerEventWaiter = ExoPlayerHolder(
        player,
        *intArrayOf(5, 13),
        onEvents = ControllerCallback(this, 2),
    )

    suspend fun await() {
        playerEventWaiter.await()
    }
}
