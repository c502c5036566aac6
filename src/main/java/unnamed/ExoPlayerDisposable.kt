/*
 * Wraps an ExoPlayer so that disposing this object releases the player.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposable(
    @JvmField val player: ExoPlayer
) : Disposable4 {
    override fun dispose() {
        player.release()
    }
}
