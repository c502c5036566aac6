/*
 * Pauses the held player on perform; a null player throws there.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerPauser(source: PlayerSource?, val player: ExoPlayer?) : PlayerAction {
    override fun perform() {
        player!!.pause()
    }
}
