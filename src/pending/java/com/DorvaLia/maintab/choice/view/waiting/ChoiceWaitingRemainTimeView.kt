/*
 * Shows the remaining wait time in a card, scales the card in when asked, and configures a more
 * button from the supplied item. setData is the single entry point. On its first call it fixes an
 * end time and starts a RemainTimer that reports to a listener built on this view. On every call
 * it reruns the optional pop-in animation and the button setup. A button click is forwarded
 * through MoreButtonClick to the listener carried by the event, which reads this view's binding.
 */
package com.DorvaLia.maintab.choice.view.waiting

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.DorvaLia.api.models.choice.Choice
import com.DorvaLia.databinding.HolderChoiceWaitingRemainTimeBinding
import com.DorvaLia.util.RemainTimer

class ChoiceWaitingRemainTimeView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {


    companion object {
        const val ANIMATION_DURATION = 500L
    }

    internal val binding =
        HolderChoiceWaitingRemainTimeBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    /**
     * Input to setData. The refresh lambda is kept in refreshCallback, and the click listener is
     * reached through MoreButtonClick.
     */
    data class RemainTime(
        val remainSecond: Long,
        val choiceMoreItem: Choice.ChoiceMoreItem?,
        val isAnimation: Boolean,
        val refresh: () -> Unit,
        val onClickListener: View.OnClickListener
    )
    private var remainTimeText: String = ""
    private lateinit var timer: RemainTimer
    /**
     * Null until the first setData; once set, later calls neither move the end time nor restart
     * the timer.
     */
    private var endTimeSeconds: Long? = null
    private var refreshCallback: (() -> Unit)? = null

    init {

        remainTimeText = resources.getString(R.string.choice_waiting_remain_hour_minute)
    }

    fun setData(event: RemainTime) {
        refreshCallback = event.refresh

        if (endTimeSeconds == null) {
            // Counted in wall-clock seconds. With remainSecond 90 the end is now plus 90, and the
            // timer below gets that end minus the current time, about 90 seconds.
            endTimeSeconds = (System.currentTimeMillis() / 1000) + event.remainSecond
            endTimeSeconds?.let {
                timer = RemainTimer.withRemainSecond(it - (System.currentTimeMillis() / 1000), RemainTimerListener(this))
                timer.start()
            }
        }

        if (event.isAnimation) {
            // Grows from nothing to 110 percent over 500 ms, then ScaleEndAction runs.
            animateScale(0f, 1.1f, ANIMATION_DURATION, ScaleEndAction(this))
        }

        event.choiceMoreItem?.let { item ->
            binding.holderChoiceMoreButtonView.visibility = View.VISIBLE

            // A disabled item only shows its text in a disabled state; no candy count or click
            // listener is set.
            if (item.enabled) {
                binding.holderChoiceMoreButtonView.apply {
                    setNeedCandy(item.candy)
                    typeNormal()
                    setNormalText(item.buttonText)
                    setClickedListener(MoreButtonClick(item, this@ChoiceWaitingRemainTimeView, event))
                }
            } else {
                binding.holderChoiceMoreButtonView.apply {
                    setDisabledStatus(item.buttonText)
                }
            }
        } ?: run {
            // With no more item the button is hidden and gives up its space.
            binding.holderChoiceMoreButtonView.visibility = View.GONE
        }
    }

    /**
     * Each of the two target views gets an X and a Y scale animator with the same range and
     * duration. The four animators play together, and the end listener fires once for the whole
     * set.
     */
    private fun animateScale(startScale: Float, endScale: Float, time: Long, endCallback: (() -> Unit)?) {
        AnimatorSet().apply {
            addListener(AnimationEndListener(endCallback))

            val targetViewList = listOf<View>(binding.holderChoiceWaitingRemainCard, binding.holderChoiceWaitingRemainCardBackground)

            val animatorList = mutableListOf<Animator>().apply {
                targetViewList.forEach { targetView ->
                    val scaleXAnimator =
                        ObjectAnimator.ofFloat(targetView, "scaleX", startScale, endScale)
                            .apply {
                                duration = time
                            }
                    val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", startScale, endScale)
                        .apply {
                            duration = time
                        }

                    add(scaleXAnimator)
                    add(scaleYAnimator)
                }
            }

            playTogether(animatorList)
        }.start()
    }
}
