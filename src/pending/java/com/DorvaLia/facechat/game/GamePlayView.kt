/*
 * Runs one question round of the face chat game. init inflates the layout, checks for the required
 * views, stores them in a PlayViewBinding and wires quit and both answer views to click listeners.
 * setGameData decodes a PlayData JSON string, keeps its step in the view tag, fills the question
 * and two answers, and starts a per-second countdown held in disposables. sendAnswer later reads
 * that tag back to send the chosen option through viewModel. The countdown is cleared on each new
 * question and on detach.
 */
package com.DorvaLia.facechat.game

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bp.CachedJsonString
import c5.PlayViewBinding
import com.DorvaLia.R
import com.google.gson.Gson
import unnamed.ViewFinder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import j5.GamePlayCallback
import j5.PlayClickListener
import j5.TimerMapper
import k5.PlayData
import l3.GameStepClickListener
import x4.ConsumerAdapter
import x4.ErrorConsumerAdapter
import java.util.concurrent.TimeUnit

class GamePlayView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0),
    GamePlayCallback {
    override val binding: PlayViewBinding
    /**
     * Holds at most one countdown subscription; clear() rather than dispose() keeps the container
     * usable, so later questions can subscribe again.
     */
    private val disposables = CompositeDisposable()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_play, this)
        // The answer layout must exist but is not kept in the binding.
        if ((ViewFinder.findChildViewById(R.id.answer_layout, this) as ConstraintLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.answer_layout))
        }
        val quit = ViewFinder.findChildViewById(R.id.face_chat_quit, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_quit))
        val timer = ViewFinder.findChildViewById(R.id.face_chat_timer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_timer))
        val gameQuit = ViewFinder.findChildViewById(R.id.game_quit, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.game_quit))
        val firstAnswer = ViewFinder.findChildViewById(R.id.play_first_answer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.play_first_answer))
        val playGameTimer = ViewFinder.findChildViewById(R.id.play_game_timer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.play_game_timer))
        val question = ViewFinder.findChildViewById(R.id.play_question, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.play_question))
        val secondAnswer = ViewFinder.findChildViewById(R.id.play_second_answer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.play_second_answer))
        binding = PlayViewBinding(
            this,
            quit,
            timer,
            gameQuit,
            firstAnswer,
            playGameTimer,
            question,
            secondAnswer
        )

        binding.quit.setOnClickListener(PlayClickListener(this, 0))
        binding.firstAnswer.setOnClickListener(GameStepClickListener(this, 9))
        binding.secondAnswer.setOnClickListener(PlayClickListener(this, 1))
    }

    /**
     * The whole update sits in one try block, so malformed JSON or fewer than two options is
     * logged instead of thrown, though views set before the failure keep their new values.
     */
    override fun setGameData(data: String) {
        try {
            val playData = Gson().fromJson(data, PlayData::class.java) ?: return

            // The step is kept in the view tag so sendAnswer can attach it to the answer; its
            // runtime type must be Int for that cast to succeed.
            tag = playData.step
            binding.question.text = playData.question
            binding.firstAnswer.text = playData.options[0]
            binding.firstAnswer.isSelected = false
            binding.secondAnswer.text = playData.options[1]
            binding.secondAnswer.isSelected = false

            val timer = playData.timer.toInt()
            // The full count is shown right away because the countdown's first tick only arrives
            // one second later.
            binding.playGameTimer.text = timer.toString()
            setGameQuitText(binding.gameQuit)

            setPlayTimer(timer)
        } catch (e: Exception) {
            Log.e(TAG, "setPlayData exception", e)
        }
    }

    /**
     * The game quit view forwards clicks to the supplied listener rather than to this view.
     */
    override fun setTimerClickListener(listener: GameQuitListener) {
        binding.gameQuit.setOnClickListener(GameStepClickListener(listener, 10))
    }

    // Counts down once per second and shows the remaining seconds.
    private fun setPlayTimer(timer: Int) {
        // Clearing first cancels any countdown left from a previous question, so two timers never
        // write to the same view.
        disposables.clear()
        // interval emits 0, 1, 2 and so on each second, and take stops it after timer ticks; with
        // timer 5 the mapper turns them into 4, 3, 2, 1, 0, and the zero is skipped, so the
        // display stops at 1. A timer of 0 emits nothing.
        disposables.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(timer.toLong())
                .map(TimerMapper(0) { data: Long -> timer - (data + 1) })
                .subscribe(
                    ConsumerAdapter(6) { remaining: Long ->
                        if (remaining.toInt() > 0) {
                            binding.playGameTimer.text = remaining.toString()
                        }
                    },
                    ErrorConsumerAdapter(6) { error: Throwable -> Log.e(TAG, "startCountDownTimer error", error) }
                )
        )
    }

    /**
     * Sends the given option with the current step as an "answer" message; setGameData must have
     * run first, since an unset tag fails the Int cast.
     */
    fun sendAnswer(answer: String?) {
        CachedJsonString().apply {
            put("step", tag as Int)
            put("option", answer)
        }.also { param ->
            viewModel.send("answer", param)
        }
    }

    override fun getTimerTextView(): TextView = binding.timer

    override fun onDetachedFromWindow() {
        // Stops the per-question countdown once the view leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

}
