/*
 * Shows a card with a countdown of the remaining time as hours and minutes, plus an optional
 * "more" button. setData stores the caller's callbacks, disposes any running countdown and
 * subscribes to a new TimerUtil countdown on the main thread. Each tick rewrites the time text and
 * calls onTick, and completion calls refresh. The countdown is disposed when the view leaves the
 * window, and this class does not restart it on reattach, so a new setData call is needed.
 * RemainTime bundles the seconds, the button item and the callbacks.
 */
package com.norlanor.presenter.choice.view.waiting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.dorvalia.designsystem.component.DorvaLiaButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.ChoiceWaitingRemainTimeBinding
import unnamed.ViewLookup
import unnamed.TimerUtil
import unnamed.setOnSingleClickListener as debounce

class ChoiceWaitingRemainTimeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?
) : ConstraintLayout(context, attr, 0) {

    private val binding: ChoiceWaitingRemainTimeBinding
    private val hourMinuteFormat: String

    init {
        // With attachToRoot false, the layout root is returned and added below as a single child
        // of this ConstraintLayout.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.holder_choice_waiting_remain_time, this, false)
        addView(root)
        val button = ViewLookup.findChildViewById(R.id.holder_choice_more_button_view, root) as DorvaLiaButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.holder_choice_more_button_view)
            )
        val card = ViewLookup.findChildViewById(R.id.holder_choice_waiting_remain_card, root) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.holder_choice_waiting_remain_card)
            )
        val cardBackground =
            ViewLookup.findChildViewById(R.id.holder_choice_waiting_remain_card_background, root) as AppCompatImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.holder_choice_waiting_remain_card_background)
                )
        val timer = ViewLookup.findChildViewById(R.id.holder_choice_waiting_remain_time, root) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.holder_choice_waiting_remain_time)
            )
        // The title view is only checked for presence and is not kept in the binding.
        ViewLookup.findChildViewById(R.id.holder_choice_waiting_remain_time_title, root) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.holder_choice_waiting_remain_time_title)
            )
        binding = ChoiceWaitingRemainTimeBinding(root as ConstraintLayout, button, card, cardBackground, timer)
        // Read once here and reused on every tick with two integer arguments, hours then minutes.
        hourMinuteFormat = resources.getString(R.string.choice_waiting_remain_hour_minute)
    }

    /**
     * Holds the current countdown so that a later setData call or a detach can dispose it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * refresh and onTick are read from these fields when the timer fires, so they reflect the
     * latest setData call.
     */
    private var refresh: (() -> Unit)? = null
    private var onTick: ((Long) -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerDisposable?.dispose()
    }

    fun setData(remainTime: RemainTime) {
        onTick = remainTime.onTick
        refresh = remainTime.refresh
        val seconds = remainTime.remainSecond
        // Disposing first stops an earlier countdown from writing into the same text view
        // alongside the new one.
        timerDisposable?.dispose()
        val observable: Observable<Long> = TimerUtil.countdownTimer(seconds)
            .observeOn(AndroidSchedulers.mainThread())
        // Seconds are truncated: for example remain 3725 gives 3725 / 3600 = 1 hour and 125 / 60 =
        // 2 minutes, with the last 5 seconds dropped.
        val onNext: (Long) -> Unit = { remain ->
            binding.remainTime.text = hourMinuteFormat.format(remain / 3600, remain % 3600 / 60)
            onTick?.invoke(remain)
        }
        timerDisposable = observable
            .doOnNext(onNext)
            .doOnComplete {
                // Runs when the countdown completes, not when it is disposed by detach or a new
                // setData call.
                refresh?.invoke()
            }
            .subscribe()

        val moreItem = remainTime.choiceMoreItem
        // No item hides the button entirely. An enabled item shows its candy count and wires the
        // click to onClickListener with this data and view. A disabled item keeps the button
        // visible with its text but passes an empty click handler.
        if (moreItem != null) {
            binding.button.visibility = View.VISIBLE
            if (moreItem.enabled) {
                binding.button.doubleTapMainText = moreItem.candy.toString()
                binding.button.tapMainText = moreItem.buttonText
                binding.button.debounce(500L) {
                    remainTime.onClickListener(remainTime, this)
                }
            } else {
                binding.button.doubleTapMainText = ""
                binding.button.tapMainText = moreItem.buttonText
                binding.button.debounce(500L) {}
            }
        } else {
            binding.button.visibility = View.GONE
        }
    }

    /**
     * remainSecond is in seconds, as the per-tick formatting divides it by 3600 and 60.
     * isAnimation is not read anywhere in this class.
     */
    data class RemainTime(
        val remainSecond: Long,
        val choiceMoreItem: Choice.ChoiceMoreItem?,
        val isAnimation: Boolean = false,
        val refresh: () -> Unit,
        val onTick: (Long) -> Unit,
        val onClickListener: (RemainTime, ChoiceWaitingRemainTimeView) -> Unit
    )
}
