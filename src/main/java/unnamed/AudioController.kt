package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * The voice call's audio on the device. VoiceChatCallHandler holds it lazily; the call's teardown
 * (SessionDisconnectTask) stops it.
 */
class AudioController(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Back to normal audio with the speaker off, as the call screen leaves it when paused. */
    fun stop() {
        audioManager.mode = AudioManager.MODE_NORMAL
        if (audioManager.isSpeakerphoneOn) {
            audioManager.isSpeakerphoneOn = false
        }
    }
}
