/*
 * Polls an ExoPlayer every 200 ms while the coroutine is active, writing the played fraction and
 * elapsed minutes:seconds text into state holders. The finally block writes once more on
 * cancellation so the last position is shown.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

class VoicePlayerProgressContinuation(
    private val player: ExoPlayer,
    private val progressState: FloatState,
    private val timeText: HostState<String>,
) {
    suspend fun CoroutineScope.playProgress() {
        try {
            while (isActive) {
                updateProgress(player, progressState, timeText)
                delay(200.milliseconds)
            }
        } finally {
            updateProgress(player, progressState, timeText)
        }
    }

    companion object {
        fun updateProgress(
            player: ExoPlayer,
            progressState: FloatState,
            timeText: HostState<String>,
        ) {
            val progress = player.currentPosition.toFloat() / player.duration
            // The quotient is stored only when duration is positive, so a zero or negative
            // duration leaves progress unchanged.
            if (player.duration > 0) progressState.setFloatValue(progress)
            // Whole seconds: 125,400 ms gives 125 s, shown as 02:05.
            val elapsedTimeSec = player.currentPosition / 1000
            timeText.setValue(
                "%02d:%02d".format(
                    elapsedTimeSec / 60,
                    elapsedTimeSec % 60,
                ),
            )
        }
    }
}
