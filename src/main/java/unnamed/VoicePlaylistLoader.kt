/*
 * Loads the voice messages into an ExoPlayer as one playlist in list order and prepares it. It
 * then hands the player to listenUntilCancelled with a CurrentItemListener built from the same
 * list and the onItemPrepared callback.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

class VoicePlaylistLoader(
    private val voiceMessages: List<VoiceItem>,
    private val player: ExoPlayer,
    private val onItemPrepared: (VoiceItem) -> Unit
) {
    suspend operator fun invoke() {
        val mediaItems = voiceMessages.map { voice ->
            val uri = voice.url?.let { Uri.parse(it) }
            // A message with a null url still produces an item, built with a null URI, so playlist
            // positions keep matching the list.
            MediaItem.Builder().apply { setUri(uri) }.build()
        }

        player.setMediaItems(mediaItems)
        player.prepare()
        listenUntilCancelled(player, CurrentItemListener(player, voiceMessages, onItemPrepared))
    }
}
