package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.awaitCancellation

/**
 * Hands every batch of [player]'s events to [onEvents] until the calling coroutine is cancelled, then stops listening
 * (VoicePlaylistLoader, with CurrentItemListener).
 */
suspend fun listenUntilCancelled(player: Player, onEvents: (Player, Player.Events) -> Any?) {
    val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            onEvents(player, events)
        }
    }
    player.addListener(listener)
    try {
        awaitCancellation()
    } finally {
        player.removeListener(listener)
    }
}
