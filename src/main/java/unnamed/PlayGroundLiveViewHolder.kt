/*
 * Shows a PlayGroundLive in a row and counts its label down to the label's expiry. setData writes
 * the description. When the data brings a label unlike the one labelView holds, it stops any
 * running timer through release and shows the starting text. It then subscribes to a countdown
 * whose values are formatted off the main thread and written on it. timerDisposable is the state
 * shared by setData and release, and a completed countdown asks the callbacks to refresh the
 * playground.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.playground.PlayGroundItemLabel
import com.norlanor.dorvalia.data.entity.playground.PlayGroundLive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PlayGroundLiveViewHolder(
        val binding: LiveBinding,
        val callbacks: LiveCallbacks
) : BaseViewHolder<PlayGroundLive>(binding.root), PlayGroundTimerHolder {
    /**
     * Subscription of the running countdown, or null once released; only one is kept at a time.
     */
    var timerDisposable: Disposable? = null
    /**
     * Last non-null label; a bind whose data has no label leaves both this field and the view
     * untouched.
     */
    var label: PlayGroundItemLabel? = null

    override fun setData(data: PlayGroundLive?) {
        if (data == null) return
        with(binding) {
            this.description.text = data.description
            val labelView = labelView

            val newLabel = data.label
            if (newLabel != null) {
                label = newLabel
                // An equal label leaves the countdown already running for it alone, so rebinding
                // the same item does not restart the timer.
                if (labelView.label == null || labelView.label != label) {
                    release()
                    label?.let {
                        // expireTime is in seconds, so the clock is divided down: expireTime 1000
                        // at 940000 ms leaves 60 seconds.
                        val expiresInSeconds = it.expireTime - System.currentTimeMillis() / 1000
                        // An already expired label gets no timer and no refresh callback, though
                        // setValue below still applies it.
                        if (expiresInSeconds >= 0) {
                            val labelFormat = it.text
                            timerDisposable?.let { disposable ->
                                if (!disposable.isDisposed) {
                                    disposable.dispose()
                                }
                                timerDisposable = null
                            }
                            // Set the text now rather than waiting for the countdown's first
                            // emission.
                            labelView.text = formatCountdown(expiresInSeconds, labelFormat)
                            timerDisposable = TimerUtil.countdownTimer(expiresInSeconds)
                                    .observeOn(Schedulers.io())
                                    .map { countdownSeconds ->
                                        formatCountdown(countdownSeconds, labelFormat)
                                    }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext {
                                        labelView.text = it
                                    }
                                    .doOnComplete {
                                        // Runs only on normal completion; a timer disposed by
                                        // release never triggers the refresh.
                                        callbacks.refreshPlayGroundStatusAfterLiveExpires()
                                    }
                                    .subscribe()
                        }
                    }
                }

                labelView.setValue(label)
            }
        }
    }

    override fun release() {
        timerDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            timerDisposable = null
        }
    }

    companion object {
        fun formatCountdown(
                expiresInSeconds: Long,
                labelFormat: String
        ): String {
            // With labelFormat "Ends in %s" and parts 1, 2, 5 the result is "Ends in 01:02:05", so
            // the format needs one string placeholder.
            val parts = DurationFormat.Parts(expiresInSeconds)
            return String.format(labelFormat, String.format("%02d:%02d:%02d",
                    parts.hours,
                    parts.minutes,
                    parts.seconds))
        }
    }
}
