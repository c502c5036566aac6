package unnamed

import android.media.MediaPlayer

// The parts of AudioPlayer: its states, the gate that says which call each state allows, and its
// MediaPlayer callbacks.

enum class PlayerState {
    INIT,
    PREPARE,
    START,
    PAUSE,
    FINISH,
    STOP,
    RELEASE,
}

/** Answers, from the player's state, whether a prepare, release, start, stop or pause may reach MediaPlayer. */
class PlayerStateGuard(
    private val prepareCheck: Producer<Boolean>,
    private val releaseCheck: Producer<Boolean>,
    private val startCheck: Producer<Boolean>,
    private val stopCheck: Producer<Boolean>,
    private val pauseCheck: Producer<Boolean>,
) {
    fun canPrepare(): Boolean = prepareCheck.call()
    fun canRelease(): Boolean = releaseCheck.call()
    fun canStart(): Boolean = startCheck.call()
    fun canStop(): Boolean = stopCheck.call()
    fun canPause(): Boolean = pauseCheck.call()
}

/** A new source is prepared only before the first one or after a release. */
class PrepareCheck(private val player: AudioPlayer) : Producer<Boolean> {
    override fun call(): Boolean = player.state == PlayerState.INIT || player.state == PlayerState.RELEASE
}

class ReleaseCheck(private val player: AudioPlayer) : Producer<Boolean> {
    override fun call(): Boolean = player.mediaPlayer != null && player.state != PlayerState.INIT && player.state != PlayerState.RELEASE
}

/** Playing needs a prepared player that is not playing already. */
class StartCheck(private val player: AudioPlayer) : Producer<Boolean> {
    override fun call(): Boolean = player.mediaPlayer != null &&
        (player.state == PlayerState.PREPARE || player.state == PlayerState.PAUSE || player.state == PlayerState.FINISH)
}

class StopCheck(private val player: AudioPlayer) : Producer<Boolean> {
    override fun call(): Boolean = player.mediaPlayer != null &&
        (player.state == PlayerState.PREPARE || player.state == PlayerState.START ||
            player.state == PlayerState.PAUSE || player.state == PlayerState.FINISH)
}

class PauseCheck(private val player: AudioPlayer) : Producer<Boolean> {
    override fun call(): Boolean = player.mediaPlayer != null && player.state == PlayerState.START
}

/** Playback reached the end. */
class PlayerCompletionListener(private val player: AudioPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.setState(PlayerState.FINISH)
    }
}

class PlayerErrorListener(private val onError: Producer<*>) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        onError.call()
        return true
    }
}

class PlayerPreparedListener(private val player: AudioPlayer, private val onPrepared: Producer<*>) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.setState(PlayerState.PREPARE)
        onPrepared.call()
    }
}
