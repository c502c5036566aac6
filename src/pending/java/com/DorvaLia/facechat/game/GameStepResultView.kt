/*
 * Shows the outcome of one question round. setGameData parses a JSON string into StepResultData
 * with Gson, fills in the result text and the two answer choices, then sorts the two players'
 * answers into an AnswerState. That state picks the emoji image, decides whether the coin and
 * reward are visible, and decides which answer text gets the state's selected background through
 * updateAnswerBackgrounds. Only a matched answer shows the reward and runs startResultAnimation,
 * and the end of that animation hides the reward again. The binding is built once in init from the
 * inflated layout, and every later method reaches its views through it.
 */
package com.DorvaLia.facechat.game

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import c5.GameStepResultBinding
import com.DorvaLia.R
import com.google.gson.Gson
import j5.GamePlayCallback
import j5.QuitClickListener
import k5.AnswerState
import k5.StepResultData
import l3.GameStepClickListener

class GameStepResultView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0), GamePlayCallback {
    override val binding: GameStepResultBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_step_result, this)
        // This checks only that answer_layout exists and does not keep the result, so a layout
        // without it fails while the view is being constructed.
        requireChildView<ConstraintLayout>(R.id.answer_layout)
        // The arguments are positional and must follow the parameter order of
        // GameStepResultBinding; two swapped ids of the same view type would still compile but
        // wire the wrong views.
        binding = GameStepResultBinding(
            this,
            requireChildView(R.id.answer_result),
            requireChildView(R.id.coin_image),
            requireChildView(R.id.emoji),
            requireChildView(R.id.face_chat_quit),
            requireChildView(R.id.face_chat_timer),
            requireChildView(R.id.first_answer),
            requireChildView(R.id.game_quit),
            requireChildView(R.id.guideline),
            requireChildView(R.id.reward_message),
            requireChildView(R.id.second_answer),
        )
        // The listener receives this view and the value 13, so the click is handled outside this
        // class.
        binding.faceChatQuit.setOnClickListener(GameStepClickListener(this, 13))
    }

    // Looks up a view of the inflated layout, failing when the layout lacks it.
    private fun <T : View> requireChildView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun getTimerTextView(): TextView {
        return binding.faceChatTimer
    }

    override fun setQuitListener(listener: GameQuitListener) {
        // The caller's listener is wrapped rather than set directly, and each call replaces the
        // previous click listener on gameQuit.
        binding.gameQuit.setOnClickListener(QuitClickListener(0, listener))
    }

    override fun setGameData(data: String) {
        try {
            // A null parse result returns before any view changes, while malformed JSON throws and
            // is logged by the catch below.
            val gameData = Gson().fromJson(data, StepResultData::class.java) ?: return
            setGameQuitText(binding.gameQuit)
            binding.answerResult.text = gameData.resultText
            // At least two answers are required; a shorter list throws, is caught and logged, and
            // leaves the result text set above already applied.
            binding.firstAnswer.text = gameData.answers[0]
            binding.secondAnswer.text = gameData.answers[1]
            val answers = listOf(binding.firstAnswer, binding.secondAnswer)

            val firstQuestionAnswer = gameData.myAnswer
            val secondQuestionAnswer = gameData.otherAnswer

            // The empty checks come before the equality check, so two empty answers never count as
            // a match; for example "A" and "" gives OTHER_ANSWER_EMPTY, "A" and "A" gives
            // ANSWER_MATCHED, and "A" and "B" gives ANSWER_NOT_MATCHED.
            val answerState = if (firstQuestionAnswer.isEmpty() && secondQuestionAnswer.isEmpty()) {
                AnswerState.ALL_ANSWER_EMPTY
            } else if (firstQuestionAnswer.isEmpty() && secondQuestionAnswer.isNotEmpty()) {
                AnswerState.MY_ANSWER_EMPTY
            } else if (firstQuestionAnswer.isNotEmpty() && secondQuestionAnswer.isEmpty()) {
                AnswerState.OTHER_ANSWER_EMPTY
            } else if (firstQuestionAnswer == secondQuestionAnswer) {
                AnswerState.ANSWER_MATCHED
            } else if (firstQuestionAnswer != secondQuestionAnswer) {
                AnswerState.ANSWER_NOT_MATCHED
            } else {
                AnswerState.NONE
            }
            // Every branch sets the coin and reward visibility explicitly, so a later call that
            // follows a match hides them again.
            when (answerState) {
                AnswerState.ALL_ANSWER_EMPTY -> {
                    binding.emoji.setImageResource(2131232417)
                    binding.coinImage.visibility = View.GONE
                    binding.rewardMessage.visibility = View.GONE
                    updateAnswerBackgrounds(answers, answerState, firstQuestionAnswer)
                }

                AnswerState.MY_ANSWER_EMPTY -> {
                    binding.emoji.setImageResource(2131232413)
                    binding.coinImage.visibility = View.GONE
                    binding.rewardMessage.visibility = View.GONE
                    // My answer is empty here, so the other player's answer is passed in to be
                    // highlighted.
                    updateAnswerBackgrounds(answers, answerState, secondQuestionAnswer)
                }

                AnswerState.OTHER_ANSWER_EMPTY -> {
                    binding.emoji.setImageResource(2131232413)
                    binding.coinImage.visibility = View.GONE
                    binding.rewardMessage.visibility = View.GONE
                    updateAnswerBackgrounds(answers, answerState, firstQuestionAnswer)
                }

                AnswerState.ANSWER_MATCHED -> {
                    binding.emoji.setImageResource(2131232419)
                    binding.coinImage.visibility = View.VISIBLE
                    binding.rewardMessage.visibility = View.VISIBLE
                    // A reward of 10 is shown as "+ 10".
                    binding.rewardMessage.text = "+ ${gameData.reward}"
                    updateAnswerBackgrounds(answers, answerState, firstQuestionAnswer)
                    startResultAnimation()
                }

                AnswerState.ANSWER_NOT_MATCHED -> {
                    binding.emoji.setImageResource(2131232416)
                    binding.coinImage.visibility = View.GONE
                    binding.rewardMessage.visibility = View.GONE
                    updateAnswerBackgrounds(answers, answerState, firstQuestionAnswer)
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            Log.e(BaseGameView.TAG, "setStepResultData exception", e)
        }
    }

    /**
     * The animations are loaded again on every call; the emoji gets its own animation, while the
     * coin and reward message share one Animation instance and therefore one end listener.
     */
    fun startResultAnimation() {

        val emojiAnimation = AnimationUtils.loadAnimation(context, R.anim.face_game_emoji_animation)
        val coinAnimation = AnimationUtils.loadAnimation(context, R.anim.face_game_coin_animation).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Once the coin animation ends, the coin and reward are hidden, so the reward
                    // stays visible only while the animation runs.
                    binding.coinImage.visibility = View.GONE
                    binding.rewardMessage.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        binding.emoji.startAnimation(emojiAnimation)
        binding.coinImage.startAnimation(coinAnimation)
        binding.rewardMessage.startAnimation(coinAnimation)


    }

    /**
     * Each answer view whose text equals content gets the state's selectColor drawable and every
     * other one gets unSelectColor; with answers "Cat" and "Dog" and content "Dog", only the
     * second view is drawn as selected.
     */
    fun updateAnswerBackgrounds(
        answers: List<TextView>,
        answerState: AnswerState,
        content: String,
    ) {
        answers.forEach {
            it.background = if (it.text == content) {
                it.context.resources.getDrawable(answerState.selectColor)
            } else {
                it.context.resources.getDrawable(answerState.unSelectColor)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
