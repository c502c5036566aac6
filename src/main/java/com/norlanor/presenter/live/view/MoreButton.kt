/*
 * A clickable FrameLayout that inflates its own layout and switches between a candy-price view, a
 * countdown view and a countdown-in-title view. Which one it shows follows a status that is partly
 * stored and partly derived from the Data last passed to setMoreButtonData. Callers set the data
 * and listeners, then call update to redraw. Clicks move the status through CandyStatus and
 * FinishedStatus, and FinishedStatus fires moreDataListener. Rx countdowns run on the main thread
 * and write the remaining seconds back into the Data; their disposables are public so the owner
 * can dispose them.
 */
package com.norlanor.presenter.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.DorvaLia.R
import com.norlanor.presenter.live.view.MoreButton.ButtonStatus.CandyStatus
import com.norlanor.presenter.live.view.MoreButton.ButtonStatus.FinishedStatus
import com.norlanor.presenter.live.view.MoreButton.ButtonStatus.HiddenStatus
import com.norlanor.presenter.live.view.MoreButton.ButtonStatus.IdleStatus
import com.norlanor.presenter.live.view.MoreButton.ButtonStatus.RemainStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.ViewLiveMoreButtonBinding
import java.util.concurrent.TimeUnit

class MoreButton(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr, DEFAULT_VALUE), View.OnClickListener {

    /**
     * Inflated without attaching, then added by hand, so the binding wraps the inflated root that
     * is now this view's child.
     */
    val binding: ViewLiveMoreButtonBinding =
        LayoutInflater.from(context).inflate(R.layout.view_live_more_button, this, false).let {
            addView(it)
            ViewLiveMoreButtonBinding.bind(it)
        }

    /**
     * Holds the running remain countdown; startCountdown disposes it before starting another, so
     * only one countdown ticks at a time.
     */
    var remindDisposable: Disposable? = null
    /**
     * Holds the 3-second candy-price timeout; it is replaced on each CandyStatus redraw.
     */
    var candyDisposable: Disposable? = null

    /**
     * Starts with defaults, where moreAvailable is false, so the status reads HiddenStatus until
     * real data arrives; remainTime is rewritten on each countdown tick.
     */
    private var updateData: Data = Data()

    init {
        setOnClickListener(this)
    }

    /**
     * The stored value is returned only for FinishedStatus and CandyStatus; any other stored
     * value, including IdleStatus, is replaced by a status computed from updateData on every read.
     */
    var status: ButtonStatus = IdleStatus
        get() {
            return when {
                field is FinishedStatus -> field
                field is ButtonStatus.CandyStatus -> field
                // For example, moreAvailable = true with remainCount = 0 yields
                // RemainStatus(false), the paid variant, while remainCount = 2 yields
                // RemainStatus(true).
                !updateData.moreAvailable -> HiddenStatus
                else -> RemainStatus((updateData.remainCount >= 1))
            }
        }

        set(value) {
            // Storing IdleStatus clears a sticky CandyStatus or FinishedStatus, so the next read
            // falls back to the derived status.
            field = value
            // Only CandyStatus redraws at once; other values wait for update() or a timer to call
            // updateView.
            if (value is CandyStatus) {
                updateView()
            }
            else if (value is FinishedStatus) {
                // Entering FinishedStatus requests more data but does not redraw, so the status
                // stays FinishedStatus until updateView runs its FinishedStatus branch.
                moreDataListener.invoke()
            }
        }

    /**
     * Runs when a remain countdown completes, in both the RemainStatus and HiddenStatus layouts.
     */
    private var onRemainFinished: () -> Unit = DefaultOnRemainFinished

    /**
     * Public and invoked from the status setter each time FinishedStatus is assigned.
     */
    var moreDataListener: () -> Unit = DefaultMoreDataListener

    /**
     * Only stores the data; nothing is redrawn until update() is called.
     */
    fun setMoreButtonData(updateData: Data) {
        this.updateData = updateData
    }

    fun setOnRemainFinished(onRemainFinished: () -> Unit) {
        this.onRemainFinished = onRemainFinished
    }

    /** Called when a paid click shows the candy price. */
    private var onCandyClick: () -> Unit = {}

    fun setOnCandyClickListener(listener: () -> Unit) {
        onCandyClick = listener
    }

    fun setOnClickMoreDataListener(listener: () -> Unit) {
        moreDataListener = listener
    }

    /** Redraws from the last setMoreButtonData. */
    fun update() {
        updateView()
    }

    /**
     * Does nothing for a zero or negative remainTime, leaving any earlier countdown running and
     * the text unchanged.
     */
    private fun startCountdown(onTick: (String) -> Unit, onFinished: () -> Unit, remainTime: Long) {
        if (remainTime <= 0L) {
            return
        }

        remindDisposable?.dispose()

        // doOnEach also fires for the completion notification, whose value is null. That step
        // writes 0 into remainTime and ticks a zero time before onFinished runs.
        remindDisposable = CountdownTimer.countdown(remainTime)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach {
                // Writing back the remaining seconds lets a later updateView resume from where the
                // countdown stands, not from the original time.
                updateData.remainTime = it.value ?: 0L
                val nextNotice = context.getString(R.string.more_button_next_update)
                val seconds = it.value ?: 0L

                // Splits seconds into hours, minutes and seconds. For example, 3725 gives 1 hour,
                // and the remainder 125 gives 2 minutes and 5 seconds. A format failure yields an
                // empty string instead of crashing the tick.
                val res = try {
                    val hours = seconds / 3600
                    val rest = seconds % 3600
                    String.format(nextNotice, hours, rest / 60, rest % 60)
                } catch (e: Exception) {
                    ""
                }

                onTick(res)
            }
            .doOnComplete {
                onFinished()
            }
            .subscribe()
    }

    /**
     * Reads status once into currentStatus so the derived value cannot change between the checks
     * below.
     */
    private fun updateView() {
        // The candy price is refreshed on every redraw, whichever layout ends up visible.
        binding.candyValue.text = updateData.candyValue.toString()
        val currentStatus = status

        val candyAndRemainLayout =
            binding.candyLayout to binding.remindTimeLayout
        candyAndRemainLayout.let {
            val candyLayout = it.first
            val remainLayout = it.second

            when (currentStatus) {
                is CandyStatus -> {
                    candyLayout.visibility = View.VISIBLE
                    remainLayout.visibility = View.GONE

                    // A second click inside the 3-second window reaches onClick while the status
                    // is still CandyStatus and moves it to FinishedStatus; otherwise the timeout
                    // resets the status and redraws the derived view.
                    candyDisposable?.dispose()
                    candyDisposable = CountdownTimer.countdown(3L)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            status = IdleStatus
                            updateView()
                        }
                        .subscribe()
                }

                is RemainStatus -> {
                    candyLayout.visibility = View.GONE
                    remainLayout.visibility = View.VISIBLE

                    // isFree comes from remainCount >= 1 in the status getter.
                    binding.textTitle.text =
                        if (currentStatus.isFree)
                            resources.getString(R.string.live_more_free)
                        else
                            resources.getString(R.string.live_more_match)

                    // The countdown text goes into the subtitle, which is hidden and cleared when
                    // the time runs out.
                    startCountdown(
                        onTick = {
                            binding.textSubtitle.text = it
                        },
                        onFinished = {
                            binding.textSubtitle.text = ""
                            binding.textSubtitle.visibility = View.GONE

                            onRemainFinished()
                        },
                        remainTime = updateData.remainTime
                    )
                }

                is HiddenStatus -> {
                    candyLayout.visibility = View.GONE
                    remainLayout.visibility = View.VISIBLE

                    // With the subtitle hidden, the title itself carries the countdown text in
                    // this state.
                    binding.textSubtitle.visibility = View.GONE

                    startCountdown(
                        onTick = {
                            binding.textTitle.text = it
                        },
                        onFinished = {
                            binding.textTitle.text = ""

                            onRemainFinished()
                        },
                        remainTime = updateData.remainTime
                    )
                }

                is FinishedStatus -> {
                    // After 400 ms the status returns to IdleStatus and the view redraws from the
                    // current data. Errors are sent to Crashlytics, and this timer's disposable is
                    // not kept.
                    Observable.timer(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            status = IdleStatus
                            updateView()
                        }, {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        })
                }

                is ButtonStatus.IdleStatus -> {

                }
            }
        }
    }

    /**
     * A paid RemainStatus click shows the price first and needs a second click to reach
     * FinishedStatus; a free click goes straight to FinishedStatus. Clicks during FinishedStatus
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (status) {
            is ButtonStatus.CandyStatus -> {
                status = ButtonStatus.FinishedStatus
            }

            is ButtonStatus.RemainStatus -> {
                // The cast holds because status was just matched as RemainStatus, and each read
                // derives an equal value from the same data.
                if ((status as RemainStatus).isFree) {
                    status = ButtonStatus.FinishedStatus
                }
                else {
                    // Setting CandyStatus redraws through the setter before onCandyClick runs.
                    status = ButtonStatus.CandyStatus
                    onCandyClick()
                }
            }

            is ButtonStatus.FinishedStatus -> {

            }

            else -> {
                // This reached case is HiddenStatus: the assignment stores the derived value, and
                // the setter reacts only to CandyStatus and FinishedStatus.
                status = status
            }
        }
    }

    /**
     * remainTime is a var so the countdown can update it in place; the other fields stay as last
     * set.
     */
    data class Data(
        val remainCount: Int = 0,
        var remainTime: Long = 0L,
        val candyValue: Int = 0,
        val moreAvailable: Boolean = false
    )

    /**
     * RemainStatus is a class because it carries isFree; the other states are singletons compared
     * by type.
     */
    sealed class ButtonStatus {
        object IdleStatus : ButtonStatus()

        class RemainStatus(val isFree: Boolean): ButtonStatus()

        object HiddenStatus : ButtonStatus()

        object CandyStatus : ButtonStatus()

        object FinishedStatus : ButtonStatus()
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument to the FrameLayout constructor.
         */
        const val DEFAULT_VALUE = 0
        const val STABILITY = 0
    }
}
