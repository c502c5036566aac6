/*
 * Shows the end-of-game summary. init inflates the layout, builds the binding, installs a
 * horizontal ViewPager2 with a fresh GameViewPagerAdapter, and attaches the quit listeners.
 * setGameData then parses TotalResultData and fills the title, message and button texts. It shows
 * the particle view and turns the message yellow when any result matched, then hands the
 * per-question results to that adapter. The navigation buttons are rebound on each call, and the
 * next button receives the newly parsed data.
 */
package com.DorvaLia.facechat.game

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import c5.GameTotalResultBinding
import com.DorvaLia.R
import com.google.gson.Gson
import h5.ShowTotalClickListener
import j5.GameViewPagerAdapter
import j5.NavigationClickListener
import j5.PageChangeCallback
import j5.TouchListener
import k5.TotalResultData
import l3.BackClickListener

class GameTotalResultView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0) {
    override val binding: GameTotalResultBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_total_result, this)
        binding = GameTotalResultBinding(
            this,
            requireChildView(R.id.face_chat_quit),
            requireChildView(R.id.face_chat_timer),
            requireChildView(R.id.game_quit),
            requireChildView(R.id.next_question),
            requireChildView(R.id.particle),
            requireChildView(R.id.previous_question),
            requireChildView(R.id.question),
            requireChildView(R.id.total_result_message),
            requireChildView(R.id.total_result_title),
            requireChildView(R.id.view_pager),
        )
        // setGameData later casts the adapter to GameViewPagerAdapter, so this must stay the
        // adapter type.
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = GameViewPagerAdapter()
        binding.gameQuit.setOnClickListener(BackClickListener(this@GameTotalResultView, 7))
        binding.faceChatQuit.setOnClickListener(NavigationClickListener(this@GameTotalResultView, 1))
    }

    var currentPosition = INITIAL_STATE

    /**
     * Kept as a single field so setGameData can unregister and re-register the same object.
     */
    val pageChangeCallback = PageChangeCallback(this)

    @SuppressLint("ClickableViewAccessibility")
    val touchListener = TouchListener(0)

    // Looks up a view of the inflated layout, failing when the layout lacks it.
    private fun <T : View> requireChildView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun getTimerTextView(): TextView {
        return binding.faceChatTimer
    }

    override fun setGameData(data: String) {
        try {
            // A null parse returns before any view or listener changes.
            val gameData = Gson().fromJson(data, TotalResultData::class.java) ?: return
            // A result counts only when both answers are non-empty and equal; for results
            // ("A","A") and ("B",""), the first makes this true.
            val isQuestionMatched = gameData.results.any { content ->
                content.myAnswer.isNotEmpty() && content.otherAnswer.isNotEmpty() && content.myAnswer == content.otherAnswer
            }
            binding.totalResultTitle.text = gameData.resultTitle
            binding.totalResultMessage.text = gameData.resultMessage
            binding.previousQuestion.text = gameData.previousButtonText
            binding.nextQuestion.text = gameData.nextButtonText
            binding.particle.visibility = if (isQuestionMatched) View.VISIBLE else View.GONE
            if (isQuestionMatched) {
                binding.totalResultMessage.setTextColor(binding.totalResultMessage.context.getColor(R.color.yellow_fffe00))
            }
            // Unregistering first keeps the callback registered once, even when setGameData runs
            // several times.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            (binding.viewPager.adapter as GameViewPagerAdapter).updateContents(gameData.results)

            binding.previousQuestion.setOnClickListener(NavigationClickListener(this@GameTotalResultView, 0))
            // The listener holds this call's gameData, so rebinding it keeps the next button tied
            // to the latest data.
            binding.nextQuestion.setOnClickListener(ShowTotalClickListener(1, this@GameTotalResultView, gameData))

            setGameQuitText(binding.gameQuit)
        } catch (e: Exception) {
            Log.e(BaseGameView.TAG, "setTotalResultData exception", e)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
