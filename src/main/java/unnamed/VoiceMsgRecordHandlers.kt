/*
 * Small named classes that carry the recording tab's RxJava callbacks and LiveData observers, each
 * holding only the fragment or view model it acts on. The view-model callbacks post a State or
 * call a view-model method. The observers turn each LiveData value into one view change, where a
 * null value is ignored, hides, disables or zeroes the view. State changes flow from
 * VoiceMsgRecordViewModel through StateObserver to the record button and the progress spinner.
 */
package unnamed

import android.app.AlertDialog
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.view.View
import androidx.lifecycle.Observer
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voice.VoiceRecordGuide
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

// The voice message recording tab's callbacks (VoiceMsgRecordFragment and its view model).

/** A subscription without its own error handler: the error goes to RxJava's global handler, as RxJava's own default does. */
class MissingErrorHandler : Consumer<Throwable> {
    /**
     * Wrapping the error in OnErrorNotImplementedException marks it as undelivered, so with no
     * global handler set it reaches the thread's uncaught exception handler.
     */
    override fun accept(t: Throwable) {
        RxJavaPlugins.onError(OnErrorNotImplementedException(t))
    }
}

class ReRecordClick(private val fragment: VoiceMsgRecordFragment) : Consumer<Unit> {
    /**
     * The Unit event carries nothing. Each emission deletes the kept file and resets the tab
     * through reRecord.
     */
    override fun accept(t: Unit) {
        fragment.viewModel.reRecord()
    }
}

class RegisterClick(private val fragment: VoiceMsgRecordFragment) : Consumer<Unit> {
    /**
     * register returns early without an output path or unless the recorder state is STOP, so a
     * click during recording sends nothing.
     */
    override fun accept(t: Unit) {
        fragment.viewModel.register()
    }
}

class GuideTerminateAction(private val viewModel: VoiceMsgRecordViewModel) : Action {
    /**
     * postValue lets this run off the main thread; observers receive HIDE_PROGRESS later on the
     * main thread.
     */
    override fun run() {
        viewModel.state.postValue(VoiceMsgRecordFragment.State.HIDE_PROGRESS)
    }
}

/** The record guide arrived; an answer without data leaves the tab as it is. */
class GuideLoadedHandler(private val viewModel: VoiceMsgRecordViewModel, private val arity: Int) :
    (BaseModelV2<VoiceRecordGuide>) -> Unit {
    override fun invoke(response: BaseModelV2<VoiceRecordGuide>) {
        // Only a non-null payload reaches onGuideLoaded. That call is what enables the record
        // button and posts STATE_WAIT.
        response.data?.let { viewModel.onGuideLoaded(it) }
    }
}

/** Any failure shows as NETWORK_ERROR. */
class GuideErrorHandler(private val viewModel: VoiceMsgRecordViewModel, private val arity: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The error itself is dropped. For this state, StateObserver hides the spinner and toasts
        // the network error string.
        viewModel.state.postValue(VoiceMsgRecordFragment.State.NETWORK_ERROR)
    }
}

/** Hands MediaRecorder's info events to [listener]. */
class RecorderInfoHandler(private val listener: MediaRecorder.OnInfoListener) : MediaRecorder.OnInfoListener {
    override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) {
        // what carries MediaRecorder's info code, such as MAX_DURATION_REACHED, and is passed
        // unchanged with extra.
        listener.onInfo(mr, what, extra)
    }
}

/** Plays the recording; completes when it has played to the end. */
class PlayRecordingTask(private val viewModel: VoiceMsgRecordViewModel, private val path: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // playRecording runs before STATE_VOICE_PLAY is posted, so when prepare or start throws,
        // the play state is never posted. onComplete comes only from the completion listener, so
        // the Completable stays pending until playback reaches the end.
        viewModel.playRecording(path, MediaPlayer.OnCompletionListener { emitter.onComplete() })
        viewModel.state.postValue(VoiceMsgRecordFragment.State.STATE_VOICE_PLAY)
    }
}

class PlayRecordingComplete(private val viewModel: VoiceMsgRecordViewModel) : Action {
    override fun run() {
        // StateObserver maps STATE_VOICE_STOP to an unselected record button.
        viewModel.state.postValue(VoiceMsgRecordFragment.State.STATE_VOICE_STOP)
    }
}

class PlayErrorHandler(private val viewModel: VoiceMsgRecordViewModel, private val arity: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // stopPlayer swallows IllegalStateException, so the stop state is still posted after a
        // failed prepare.
        viewModel.stopPlayer()
        viewModel.state.postValue(VoiceMsgRecordFragment.State.STATE_VOICE_STOP)
    }
}

class VoiceGuideObserver(private val fragment: VoiceMsgRecordFragment) : Observer<VoiceRecordGuide?> {
    override fun onChanged(value: VoiceRecordGuide?) {
        // A null guide leaves the subtitle and the transcript as they were.
        val guide = value ?: return
        fragment.binding.voiceMsgRecordSubtitle.text = guide.subtitle
        fragment.showTranscript(guide.recordSubjects)
    }
}

/** The screen states: the progress spinner, the record button's look, and the network error toast. */
class StateObserver(private val fragment: VoiceMsgRecordFragment) : Observer<VoiceMsgRecordFragment.State?> {
    override fun onChanged(value: VoiceMsgRecordFragment.State?) {
        val binding = fragment.binding
        when (value) {
            VoiceMsgRecordFragment.State.SHOW_PROGRESS -> binding.voiceMsgRecordWaiting.visibility = View.VISIBLE
            VoiceMsgRecordFragment.State.HIDE_PROGRESS -> binding.voiceMsgRecordWaiting.visibility = View.GONE
            // Recording and playback both select the record button, so one selected look covers
            // both.
            VoiceMsgRecordFragment.State.STATE_RECORD_PLAY, VoiceMsgRecordFragment.State.STATE_VOICE_PLAY ->
                binding.voiceMsgRecordRecBtn.isSelected = true
            VoiceMsgRecordFragment.State.STATE_WAIT, VoiceMsgRecordFragment.State.STATE_RECORD_STOP,
            VoiceMsgRecordFragment.State.STATE_VOICE_STOP -> binding.voiceMsgRecordRecBtn.isSelected = false
            // NETWORK_ERROR also hides the spinner, because it can arrive while SHOW_PROGRESS is
            // showing. The toast is skipped when the fragment has no context.
            VoiceMsgRecordFragment.State.NETWORK_ERROR -> {
                binding.voiceMsgRecordWaiting.visibility = View.GONE
                fragment.context?.let { fragment.showToast(it.getString(R.string.voice_msg_record_network_error)) }
            }
            null -> {}
        }
    }
}

/** Asks for the microphone permission again through the permission dialog. */
class LayoutPermissionObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Only true opens the dialog. LiveData hands its last value to a new observer, so a
        // retained true opens the dialog again when the view is observed anew.
        if (value == true) {
            fragment.context?.let {
                VoicePermissionDialog.Builder(it).setConfig(VoicePermissionConfig(fragment)).show()
            }
        }
    }
}

class RecordingObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // INVISIBLE rather than GONE keeps the timer's space, so the layout does not shift when
        // recording starts.
        fragment.binding.voiceMsgRecordTimer.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
    }
}

class RecordBtnObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Both null and false disable the button.
        fragment.binding.voiceMsgRecordRecBtn.isEnabled = value == true
    }
}

class RecordProgressObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        // The value is a percent from startRecordTimer: at 12,300 ms of a 60,000 ms maximum,
        // 12,300 × 100 / 60,000 gives 20. Null resets the bar to 0.
        fragment.binding.voiceMsgRecordProgress.progress = value ?: 0
    }
}

/** Shows the time left as mm:ss (the time recorded when there is no limit). */
class RecordTimeObserver(private val fragment: VoiceMsgRecordFragment, private val viewModel: VoiceMsgRecordViewModel) :
    Observer<Long?> {
    override fun onChanged(value: Long?) {
        val time = value ?: return
        val limit = viewModel.recordLimit
        // With a 60 s limit at 12,300 ms, 60,000 − 12,300 = 47,700 ms truncates to 47 s, shown as
        // 00:47. Past the limit, the value is clamped to 0 and shows 00:00. With no limit, 75,000
        // ms shows 01:15.
        val seconds = (if (limit != null) (limit.max * 1000L - time).coerceAtLeast(0L) else time) / 1000
        fragment.binding.voiceMsgRecordTimer.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}

class TitleObserver(private val fragment: VoiceMsgRecordFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null is skipped, so a guide without a complete title leaves the previous title showing
        // after finishRecording.
        value?.let { fragment.showTitle(it) }
    }
}

class SubmitObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null keeps the button disabled. finishRecording posts true and reRecord posts false.
        fragment.binding.voiceMsgRecordRegister.isEnabled = value == true
    }
}

class ReRecordObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.binding.voiceMsgRecordReRec.isEnabled = value == true
    }
}

class RippleObserver(private val fragment: VoiceMsgRecordFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // GONE takes the ripple out of the layout whenever it is not true.
        fragment.binding.voiceMsgRecordRipple.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

class ToastObserver(private val fragment: VoiceMsgRecordFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Each non-null message is toasted. A retained message is toasted again when a new
        // observer attaches.
        value?.let { fragment.showToast(it) }
    }
}

/** The recording is shorter than the minimum: the server's message in a dialog. */
class MinLengthAlertObserver(private val fragment: VoiceMsgRecordFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A fragment without a context shows nothing. The positive button's null listener only
        // dismisses the dialog.
        val message = value ?: return
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.voice_msg_record_confirm, null)
            .show()
    }
}
