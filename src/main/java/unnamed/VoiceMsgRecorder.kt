package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder

/**
 * The voice message recorder: one AAC recording into an .m4a file, at most [prepare]'s limit in
 * seconds long. [recordingState] is kept by its user.
 */
class VoiceMsgRecorder(context: Context) {

    var recordingState = PlayerCondition.NORMAL
    var mediaRecorder: MediaRecorder? = null
    val checker = Checker(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)

    /** Sets up a new recorder on [path]; MediaRecorder reports MAX_DURATION_REACHED after [limitSeconds]. */
    fun prepare(limitSeconds: Int, path: String) {
        release()
        val recorder = MediaRecorder()
        mediaRecorder = recorder
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setMaxDuration(limitSeconds * 1000)
        recorder.setOutputFile(path)
        recorder.prepare()
    }

    /** Stops a started recording and frees the recorder; a recorder that never started throws in stop, which is ignored. */
    fun release() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded; the file is then unusable anyway
        }
        recorder.release()
    }

    /** The microphone is free when no other app is recording. */
    class Checker(private val audioManager: AudioManager?) {
        fun canRecord(): Boolean = audioManager?.activeRecordingConfigurations.isNullOrEmpty()
    }
}
