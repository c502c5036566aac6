/*
 * Plays a list of profile voice clips one at a time, with previous, next and play/pause buttons, a
 * counter, an elapsed-time label and a waveform visualizer. setVoiceWrappingData turns the
 * incoming voice data into VoiceItem entries and shows the entry at currentIndex. showVoiceItem
 * prepares the chosen clip's path on VoicePlayer and starts it. The player reports transitions
 * back through onPlayerStateChanged. That callback swaps the play icon, starts or stops a
 * one-second progress timer and the waveform, and reports a play to VoiceApi when a freshly
 * prepared clip starts. All Rx subscriptions are collected in one CompositeDisposable. Detaching
 * from the window stops the timer and visualizer and releases the player.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.InflatedLayoutBinding
import com.DorvaLia.R
import com.DorvaLia.api.models.profile.VoiceInfo
import com.DorvaLia.api.models.profile.VoiceWrappingData
import com.DorvaLia.helpers.TimeHelper
import com.DorvaLia.profile.model.ProfileVoice
import e5.ErrorHandler
import e5.RxViewClicks
import hi.ErrorLogger
import hi.ProgressTicker
import hi.ThrowableLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.GsonProvider
import unnamed.VoiceApi
import v9.VoicePlayer
import v9.VoicePlayerState
import x6.VoiceItem

class VoiceListenView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    VoicePlayer.VoicePlayerListener {
    private val disposables = CompositeDisposable()
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's content directly.
     */
    private val binding = InflatedLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val voicePlayer = VoicePlayer()

    private val voiceItems = arrayListOf<VoiceItem>()
    /**
     * Index into voiceItems of the clip being shown; it changes only when showVoiceItem receives a
     * non-null item.
     */
    private var currentIndex = DEFAULT_VALUE
    /**
     * Holds the current progress-timer subscription so pause, stop, finish and detach can remove
     * it from disposables, which also disposes it.
     */
    private var progressTimer: Disposable? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Registers this view for player callbacks and wires the three buttons. Each button is
     * throttled so only the first click in any 500 ms window is handled on the main thread.
     */
    init {
        voicePlayer.listener = this
        disposables.add(
            RxViewClicks.clicks(binding.imagePrev)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    // At the first clip, getOrNull(-1) returns null, so showVoiceItem returns
                    // early and currentIndex stays 0.
                    showVoiceItem(voiceItems.getOrNull(currentIndex - 1), currentIndex - 1)
                }, ErrorHandler)
        )
        disposables.add(
            RxViewClicks.clicks(binding.imageNext)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    // Past the last clip, getOrNull returns null and nothing changes.
                    showVoiceItem(voiceItems.getOrNull(currentIndex + 1), currentIndex + 1)
                }, ErrorHandler)
        )
        disposables.add(
            RxViewClicks.clicks(binding.imagePlay)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    // Toggles playback; the icon and timer are updated later through
                    // onPlayerStateChanged rather than here.
                    if (voicePlayer.isPlaying) {
                        voicePlayer.pause()
                    } else {
                        voicePlayer.start()
                    }
                }, ErrorHandler)
        )
    }

    private fun formatTime(ms: Int): String {
        // Integer division drops the sub-second part, e.g. 75500 ms becomes 75 seconds before
        // being split into minutes and seconds.
        val minuteSeconds = TimeHelper.MinuteSeconds(ms / 1000)
        val minutes = minuteSeconds.minutes
        val seconds = minuteSeconds.seconds
        // Both parts are zero-padded to two digits.
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * currentIndex is updated before preparing. The prepare and start steps run on the main
     * thread, and start runs only after prepare returns without throwing.
     */
    private fun showVoiceItem(item: VoiceItem?, position: Int) {
        item ?: return
        currentIndex = position
        val disposable = Completable.create {
            voicePlayer.prepare(item.path)
            it.onComplete()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    voicePlayer.start()
                }, ErrorLogger
            )
        disposables.add(disposable)
        // The counter uses the server's totalCount rather than the local list size, e.g. position
        // 0 with totalCount 5 shows "1/5".
        binding.textCounter.text = String.format("%d/%d", position + 1, item.totalCount)
    }

    override fun onPlayerStateChanged(previous: VoicePlayerState?, state: VoicePlayerState?) {
        when (state) {
            VoicePlayerState.START -> {
                // The time label and visualizer reset only when playback begins from a finished or
                // freshly prepared clip, so resuming after a pause keeps them as they were.
                if (previous == VoicePlayerState.FINISH || previous == VoicePlayerState.PREPARE) {
                    // A play is reported only on the PREPARE to START transition, so replays after
                    // FINISH and resumes after PAUSE are not reported.
                    if (previous == VoicePlayerState.PREPARE) {
                        voiceItems.getOrNull(currentIndex)?.let { item ->
                            val idx = item.idx
                            // Clips without an idx are not reported.
                            idx?.let {
                                disposables.add(
                                    GsonProvider.retrofit.create(VoiceApi::class.java)
                                        .reportPlay(it, item.userIdx)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({}, ErrorLogger)
                                )
                            }
                        }
                    }
                    binding.textTime.text = formatTime(voicePlayer.getPosition())
                    binding.voiceVisualizer.reset()
                }
                binding.imagePlay.setImageResource(R.drawable.vector_ic_profile_voice_stop)
                binding.voiceVisualizer.startWaveform()
                // Emits once per second, delivered on the main thread to a ProgressTicker built
                // with this view; a new timer is created on every START.
                progressTimer = Observable.interval(1000L, TimeUnit.MILLISECONDS).repeat()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ProgressTicker(this), ThrowableLogger
                    )
                progressTimer?.let { disposables.add(it) }
            }
            VoicePlayerState.PAUSE -> {
                // CompositeDisposable.remove also disposes the timer, which stops the ticks.
                progressTimer?.let { disposables.remove(it) }
                binding.voiceVisualizer.clearSubscriptions()
                binding.imagePlay.setImageResource(R.drawable.vector_ic_profile_voice_play)
            }
            VoicePlayerState.STOP -> {
                progressTimer?.let { disposables.remove(it) }
                binding.voiceVisualizer.clearSubscriptions()
                binding.imagePlay.setImageResource(R.drawable.vector_ic_profile_voice_play)
            }
            VoicePlayerState.FINISH -> {
                progressTimer?.let { disposables.remove(it) }
                binding.voiceVisualizer.clearSubscriptions()
                binding.imagePlay.setImageResource(R.drawable.vector_ic_profile_voice_play)
            }
            else -> {

            }
        }
    }

    /**
     * Stops the timer and waveform and releases the player when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressTimer?.let { disposables.remove(it) }
        binding.voiceVisualizer.clearSubscriptions()
        voicePlayer.release()
    }

    fun setVoiceWrappingData(voiceWrappingData: VoiceWrappingData?) {
        // A null argument leaves the current list and display untouched.
        voiceWrappingData ?: return
        val voice: ProfileVoice = voiceWrappingData.voiceData
        val info: VoiceInfo = voiceWrappingData.voiceInfo
        val list: List<VoiceItem> = voice.voiceList
            .map {
                VoiceItem(
                    info,
                    voice.userIdx,
                    it.idx,
                    voice.hasNext,
                    voice.totalCount,
                    it.path
                )
            }
        voiceItems.clear()
        voiceItems.addAll(list)
        // The previous and next buttons appear only when there are at least two clips.
        binding.imagePrev.visibility = if (voiceItems.size > 1) VISIBLE else GONE
        binding.imageNext.visibility = if (voiceItems.size > 1) VISIBLE else GONE
        // currentIndex is not reset here, so it shows the clip at the same position as before; on
        // a new view that is index 0.
        showVoiceItem(voiceItems.getOrNull(currentIndex), currentIndex)
    }
}
