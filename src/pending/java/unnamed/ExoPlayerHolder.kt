package unnamed

import androidx.media3.common.MediaLibraryInfo
import androidx.media3.exoplayer.ExoPlayer

/**
 * Holds an [ExoPlayer] together with an int array and an action that is run on the
 * player when the holder is created and again before listening to the player.
 *
 * @param player The player instance to store
 * @param trackTypes The values passed on when listening to the player
 * @param playerConfigurator The action run on the player
 */
class ExoPlayerHolder(
    val player: ExoPlayer,
    val trackTypes: IntArray,
    val playerConfigurator: PlayerAction,
) {
    companion object {
        /**
         * Runs once when the companion is initialized, registering the module name with media3.
         */
        init {
            MediaLibraryInfo.registerModule("media3.ui.compose")
        }
    }

    init {
        playerConfigurator.invoke(player)
    }

    /**
     * Never returns normally; the configurator runs again first, and the listener gets a copy of
     * trackTypes, so the holder's array stays untouched.
     */
    suspend fun selectTracks(): Nothing {
        playerConfigurator.invoke(player)
        val track = trackTypes.copyOf()
        PlayerEvents.listen(player, 4, track, PlayerEventHandler(this))
    }
}
