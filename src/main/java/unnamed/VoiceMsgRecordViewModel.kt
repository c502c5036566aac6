package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlanor.dorvalia.data.entity.voice.RecordLimit
import com.norlanor.dorvalia.data.entity.voice.VoiceRecordGuide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The voice message recording tab ([VoiceMsgRecordFragment]): the record guide, the recorder and
 * its timer, playback of the recording and its registration.
 */
class VoiceMsgRecordViewModel(val repository: VoiceMessageRepository, context: Context) : ViewModel() {

    /** Where the screen was opened from; sent with the registration. */
    var from: String? = null
    val compositeDisposable = CompositeDisposable()

    val voiceGuide = MutableLiveData<VoiceRecordGuide?>()
    val state = MutableLiveData<VoiceMsgRecordFragment.State?>()
    val layoutPermission = MutableLiveData<Boolean?>()
    val isRecording = MutableLiveData<Boolean?>()
    val enableRecordBtn = MutableLiveData<Boolean?>()
    val recordProgress = MutableLiveData<Int?>()
    /** Milliseconds recorded so far. */
    val recordTime = MutableLiveData<Long?>()
    val title = MutableLiveData<String?>()
    val enableSubmit = MutableLiveData<Boolean?>()
    val enableReRecord = MutableLiveData<Boolean?>()
    val rippleAnimation = MutableLiveData<Boolean?>()
    val toastString = MutableLiveData<String?>()
    val minLengthAlert = MutableLiveData<String?>()

    var outputPath: String? = null
    var recordLimit: RecordLimit? = null
    var minLengthMessage: String? = null
    var timerDisposable: Disposable? = null

    val recorder = VoiceMsgRecorder(context)
    val player = MediaPlayer()

    /** The guide sets the limits, the too-short message and the waiting title. */
    fun onGuideLoaded(guide: VoiceRecordGuide) {
        recordLimit = guide.recordLimit
        minLengthMessage = guide.tooShortMessage
        voiceGuide.postValue(guide)
        title.postValue(guide.title.waiting)
        enableRecordBtn.postValue(true)
        state.postValue(VoiceMsgRecordFragment.State.STATE_WAIT)
    }

    /** Counts the recorded time in 100 ms steps up to the maximum; the timer ends the recording when it runs out. */
    fun startRecordTimer() {
        timerDisposable?.dispose()
        val maxMillis = (recordLimit?.max ?: 60) * 1000L
        recordTime.postValue(0L)
        recordProgress.postValue(0)
        val timer = Observable.interval(100L, TimeUnit.MILLISECONDS)
            .take(maxMillis / 100)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tick ->
                    val time = (tick + 1) * 100
                    recordTime.value = time
                    recordProgress.value = (time * 100 / maxMillis).toInt()
                },
                { state.value = VoiceMsgRecordFragment.State.NETWORK_ERROR },
                { if (recorder.recordingState == PlayerCondition.START) finishRecording() }
            )
        timerDisposable = timer
        compositeDisposable.add(timer)
    }

    /** Keeps the recording: it can then be played, recorded again or registered. */
    fun finishRecording() {
        timerDisposable?.dispose()
        recorder.release()
        recorder.recordingState = PlayerCondition.STOP
        isRecording.postValue(false)
        rippleAnimation.postValue(false)
        title.postValue(voiceGuide.value?.title?.complete)
        enableSubmit.postValue(true)
        enableReRecord.postValue(true)
        state.postValue(VoiceMsgRecordFragment.State.STATE_RECORD_STOP)
    }

    /** Drops a recording in progress and goes back to waiting; does nothing when not recording. */
    fun stopRecording() {
        if (recorder.recordingState != PlayerCondition.START) return
        timerDisposable?.dispose()
        recorder.release()
        recorder.recordingState = PlayerCondition.NORMAL
        isRecording.postValue(false)
        rippleAnimation.postValue(false)
        recordTime.postValue(0L)
        recordProgress.postValue(0)
        title.postValue(voiceGuide.value?.title?.waiting)
        state.postValue(VoiceMsgRecordFragment.State.STATE_WAIT)
    }

    /** MediaRecorder's info callback: the maximum duration was reached. */
    fun handleRecorderInfo() {
        if (recorder.recordingState == PlayerCondition.START) {
            finishRecording()
        }
    }

    fun stopPlayer() {
        try {
            if (player.isPlaying) {
                player.stop()
            }
        } catch (e: IllegalStateException) {
            // a released player has nothing to stop
        }
    }

    /** Plays [path] from the start; [onCompletion] runs when it has played to the end. */
    fun playRecording(path: String, onCompletion: MediaPlayer.OnCompletionListener) {
        player.reset()
        player.setDataSource(path)
        player.setOnCompletionListener(onCompletion)
        player.prepare()
        player.start()
    }

    /** Throws the recording away and waits for a new one. */
    fun reRecord() {
        stopPlayer()
        outputPath?.let { File(it).delete() }
        recorder.recordingState = PlayerCondition.NORMAL
        recordTime.postValue(0L)
        recordProgress.postValue(0)
        title.postValue(voiceGuide.value?.title?.waiting)
        enableSubmit.postValue(false)
        enableReRecord.postValue(false)
        state.postValue(VoiceMsgRecordFragment.State.STATE_WAIT)
    }

    /** Sends the recording; the server's message is shown, and the tab is ready for a new recording. */
    fun register() {
        val path = outputPath ?: return
        if (recorder.recordingState != PlayerCondition.STOP) return
        stopPlayer()
        state.postValue(VoiceMsgRecordFragment.State.SHOW_PROGRESS)
        compositeDisposable.add(
            repository.registerVoice(from, path)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { state.value = VoiceMsgRecordFragment.State.HIDE_PROGRESS }
                .subscribe(
                    { response ->
                        response.message?.let { toastString.value = it }
                        if (response.isResponseSuccessful()) reRecord()
                    },
                    { state.value = VoiceMsgRecordFragment.State.NETWORK_ERROR }
                )
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        recorder.release()
        player.release()
    }
}
