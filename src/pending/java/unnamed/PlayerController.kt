/*
 * Mirrors the player's playing state in Compose state. awaitPlayback suspends with a listener
 * attached and never returns normally.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer

class PlayerController (val player: ExoPlayer) {
  val isPlayingState = mutableStateOf(player.isPlaying)

  suspend fun `awaitPlayback`(): Nothing {
    awaitWithListener(player, PlayingStateListener(this))
  }
}
