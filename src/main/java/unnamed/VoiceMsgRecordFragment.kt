/*
 * Screen for recording a voice message and playing it back. Throttled clicks on the three buttons
 * go to handler objects, and observer objects watch the view model's LiveData and call back into
 * this fragment. On view creation it sets the output file and loads the record guide while showing
 * progress. With audio permission granted, the record logic branches on the recorder state. onStop
 * halts playback and recording, onDestroyView drops click subscriptions, and onDetach resets
 * LiveData and releases the player.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class VoiceMsgRecordFragment : HiltFragmentBase(){
    /**
     * Scoped to the fragment, so it outlives the view; its LiveData and player are reset in
     * onDetach, not onDestroyView.
     */
    val viewModel : VoiceMsgRecordViewModel by viewModels()

    /**
     * Set in onCreateView; reading it earlier throws, and it is not cleared when the view is
     * destroyed.
     */
    lateinit var binding : FragmentVoiceMsgRecordBinding

    /**
     * Holds only view-bound click subscriptions; clear() in onDestroyView leaves it reusable for
     * the next view.
     */
    private val viewDisposable = CompositeDisposable()

    @Inject
    lateinit var toaster: Toaster

    /**
     * Screen states posted to viewModel.state and rendered by StateObserver; the record logic
     * below posts the recording, playback and error states.
     */
    enum class State{
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        STATE_RECORD_PLAY,
        STATE_WAIT,
        STATE_RECORD_STOP,
        STATE_VOICE_PLAY,
        STATE_VOICE_STOP,
        NETWORK_ERROR,
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the fragment was created without arguments or without this key.
        viewModel.from = arguments?.getString("from")

        // Each button takes at most one click per 500 ms on the main thread, so a double tap
        // cannot start and stop the recorder at once. Subscriptions go into the fragment's
        // view disposable.
        viewDisposable.add(
            binding.voiceMsgRecordRecBtn.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(RecordAudioPermissionConsumer(this), MissingErrorHandler())
        )

        viewDisposable.add(
            binding.voiceMsgRecordReRec.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ReRecordClick(this), MissingErrorHandler())
        )

        viewDisposable.add(
            binding.voiceMsgRecordRegister.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(RegisterClick(this), MissingErrorHandler())
        )

        // Inside with, this is the view model, so observers get the fragment through the labelled
        // this, and RecordTimeObserver gets both. Observing with viewLifecycleOwner removes the
        // observers with the view.
        with(viewModel) {
            voiceGuide.observe(viewLifecycleOwner, VoiceGuideObserver(this@VoiceMsgRecordFragment))
            state.observe(viewLifecycleOwner, StateObserver(this@VoiceMsgRecordFragment))
            layoutPermission.observe(viewLifecycleOwner, LayoutPermissionObserver(this@VoiceMsgRecordFragment))
            isRecording.observe(viewLifecycleOwner, RecordingObserver(this@VoiceMsgRecordFragment))
            enableRecordBtn.observe(viewLifecycleOwner, RecordBtnObserver(this@VoiceMsgRecordFragment))
            recordProgress.observe(viewLifecycleOwner, RecordProgressObserver(this@VoiceMsgRecordFragment))
            recordTime.observe(viewLifecycleOwner, RecordTimeObserver(this@VoiceMsgRecordFragment, this))
            title.observe(viewLifecycleOwner, TitleObserver(this@VoiceMsgRecordFragment))
            enableSubmit.observe(viewLifecycleOwner, SubmitObserver(this@VoiceMsgRecordFragment))
            enableReRecord.observe(viewLifecycleOwner, ReRecordObserver(this@VoiceMsgRecordFragment))
            rippleAnimation.observe(viewLifecycleOwner, RippleObserver(this@VoiceMsgRecordFragment))
            toastString.observe(viewLifecycleOwner, ToastObserver(this@VoiceMsgRecordFragment))
            minLengthAlert.observe(viewLifecycleOwner, MinLengthAlertObserver(this@VoiceMsgRecordFragment))
        }

        val cachePath = activity?.cacheDir?.absolutePath

        viewModel.apply{
            // the recording is written to a fixed file in the cache directory
            outputPath = (cachePath ?: "") + "/AudioRecording.m4a"
        }

        viewModel.also{
            // Progress is shown before the guide request, and GuideTerminateAction runs after
            // success or error. The disposable sits in the view model's composite, so clearing
            // viewDisposable does not cancel it.
            it.state.postValue(State.SHOW_PROGRESS)
            val disposable = it.repository.fetchRecordGuide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(GuideTerminateAction(it))
                    .subscribe(
                        KotlinFunctionConsumer(1, GuideLoadedHandler(it, 3)),
                        KotlinFunctionConsumer(2, GuideErrorHandler(it, 2))
                    )
            it.compositeDisposable.add(disposable)
        }

    }

    /**
     * Shows nothing while detached; the context is only checked, and Toaster does the display.
     */
    fun showToast(string: String) {
        context?.let {
            toaster.show(string)
        }
    }

    fun showTitle(s: String) {
        binding.voiceMsgRecordTitle.text = s
        binding.voiceMsgRecordTitle.startAnimation(
            AnimationUtils.loadAnimation(
                this@VoiceMsgRecordFragment.requireContext(),
                R.anim.alpha_show_animation
            )
        )
        binding.voiceMsgRecordSubtitle.startAnimation(
            AnimationUtils.loadAnimation(
                this@VoiceMsgRecordFragment.requireContext(),
                R.anim.alpha_show_animation
            )
        )
    }

    /**
     * Starts, stops or plays the recording depending on the recorder state.
     */
    private fun VoiceMsgRecordViewModel.onRecordAudioPermissionGranted() {
        // Every state besides NORMAL and START falls to the playback branch; both NORMAL and
        // playback do nothing while outputPath is null.
        when(recorder.recordingState){
            PlayerCondition.NORMAL -> {
                outputPath?.let {path->
                    try{
                        // The limit is the configured max plus one, or 60 with no limit; for
                        // example, max 30 gives 31.
                        recorder.prepare(recordLimit?.let { it.max + 1 } ?: 60, path)
                        val infoListener = RecorderInfoListener(this)
                        recorder.mediaRecorder?.setOnInfoListener(
                            RecorderInfoHandler(infoListener)
                        )
                        // If recording is not possible, nothing starts and the state stays NORMAL,
                        // so the tap has no visible effect.
                        if(recorder.checker.canRecord()){
                            startRecordTimer()
                            recorder.mediaRecorder!!.start() // start recorder
                            recorder.recordingState = PlayerCondition.START
                            isRecording.postValue(true)
                            enableRecordBtn.postValue(true)
                            title.postValue(voiceGuide.value?.title?.recording)
                            enableSubmit.postValue(false)
                            enableReRecord.postValue(false)
                            rippleAnimation.postValue(true)
                            state.postValue(State.STATE_RECORD_PLAY)
                        }
                    }catch (e: IOException){
                        state.postValue(State.NETWORK_ERROR)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }catch (e: IllegalStateException){
                        state.postValue(State.NETWORK_ERROR)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            PlayerCondition.START -> {
                // recordTime is compared against min * 1000; with the default min of 10, a time of
                // 7500 shows the alert and 10000 finishes.
                val min = recordLimit?.min ?: 10
                val time = recordTime.value
                // With no recorded time yet, the tap is ignored.
                if (time != null) {
                    val timer = timerDisposable
                    // stopping is allowed once the timer ended or the minimum length is reached
                    if (timer != null && timer.isDisposed || time >= min * 1000) {
                        finishRecording()
                    } else {
                        minLengthAlert.postValue(minLengthMessage)
                    }
                }
            }

            else -> {
                outputPath?.let {path->
                    if (player.isPlaying()) {
                        stopPlayer()
                        state.postValue(State.STATE_VOICE_STOP)
                    } else {
                        // Playback runs as a Completable subscribed on the main thread and kept in
                        // the view model's composite, so leaving the view does not dispose it.
                        compositeDisposable.add(
                            Completable.create(PlayRecordingTask(this, path))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    PlayRecordingComplete(this),
                                    KotlinFunctionConsumer(2, PlayErrorHandler(this, 3))
                                )
                        )
                    }
                }
            }
        }
    }

    fun showTranscript(list: List<String>){
        // Each entry becomes one line with a trailing newline; an empty list leaves the text
        // empty, but the animation still runs.
        val sb = StringBuffer()
        for (li in list){
            sb.append(li)
            sb.append("\n")
        }
        binding.voiceMsgRecordTextContent.text = sb.toString()
        binding.voiceMsgRecordTextContent.startAnimation(
                AnimationUtils.loadAnimation(
                        this@VoiceMsgRecordFragment.requireContext(),
                        R.anim.voice_translate_up_animation
                )
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request 1002 is handled; any other code is ignored.
        if (requestCode == 1002) {
            // An empty result, as for a cancelled request, or a denial of the first permission
            // opens the permission dialog; only the first entry is checked.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                context?.let {
                    VoicePermissionDialog.Builder(it)
                        .setConfig(VoicePermissionConfig(this))
                        .show()
                }
            } else {
                // On grant, the record logic runs at once, without a second tap.
                viewModel.onRecordAudioPermissionGranted()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentVoiceMsgRecordBinding.inflate(inflater, null, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.apply{
            // Setting value directly replaces the last value, so observers attached later receive
            // null instead of a stale toast, alert or progress.
            layoutPermission.value = null
            toastString.value = null
            minLengthAlert.value = null
            recordProgress.value = null
            stopPlayer()
            player.release()
            stopRecording()
        }
    }

    override fun onStop() {
        super.onStop()
        // Read before stopPlayer so the playing state from before the stop is kept.
        val wasPlaying = viewModel.player.isPlaying()
        viewModel.stopPlayer()
        // An active recording is stopped and the method returns, so no VOICE_STOP state is posted
        // in that case.
        if (viewModel.recorder.recordingState == PlayerCondition.START) {
            viewModel.stopRecording()
            return
        }
        if (wasPlaying) {
            viewModel.stopPlayer()
            viewModel.state.postValue(State.STATE_VOICE_STOP)
        }
    }

}
