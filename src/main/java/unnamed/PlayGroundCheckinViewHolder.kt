/*
 * Shows check-in data in a list row and runs a per-second countdown on its label through an RxJava
 * timer. setData sets the description and restarts the timer only when a new label arrives.
 * release disposes the running timer held in countdownDisposable, the state both methods share.
 * When the countdown completes, presenter.getCheckinNow is called.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.playground.PlayGroundCheckinNow
import com.norlanor.dorvalia.data.entity.playground.PlayGroundItemLabel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PlayGroundCheckinViewHolder(
    val binding: CheckinNowBinding,
    val presenter: CheckinPresenter
) : BaseViewHolder<PlayGroundCheckinNow>(binding.root), PlayGroundTimerHolder {
    var currentLabel: PlayGroundItemLabel? = null
    var countdownDisposable: Disposable? = null

    override fun setData(data: PlayGroundCheckinNow?) {
        data?.run {
            binding.apply {
                viRvItemCheckinDesc.text = description

                label?.also { newLabel ->
                    currentLabel = newLabel
                    // An equal label keeps the running timer, so binding the same row again does
                    // not reset its countdown.
                    if (viValueItemCheckinLabel.label == null || viValueItemCheckinLabel.label != currentLabel) {
                        this@PlayGroundCheckinViewHolder.release()
                        currentLabel?.apply {
                            // expireTime is treated as epoch seconds: with expireTime 1000 and a
                            // clock of 995000 ms, five seconds remain. A negative result starts no
                            // timer, but the label is still set below.
                            val secondsRemain = expireTime - System.currentTimeMillis() / 1000
                            if (secondsRemain >= 0) {
                                val text = text

                                //1. 取消已存在的定时器
                                countdownDisposable?.apply {
                                    if (!isDisposed) {
                                        dispose()
                                    }
                                }
                                countdownDisposable = null

                                //2. 首先更新一次显示
                                viValueItemCheckinLabel.setText(formatCountdown(secondsRemain, text))

                                // Formatting runs on the io scheduler and the text is applied on
                                // the main thread; the disposable is kept so release can stop it.
                                countdownDisposable = TimerUtil.countdownTimer(secondsRemain)
                                    .observeOn(Schedulers.io())
                                    .map { leftSeconds ->
                                        formatCountdown(leftSeconds, text)
                                    }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext { disposable ->
                                        viValueItemCheckinLabel.setText(disposable)
                                    }.doOnComplete {
                                        presenter.getCheckinNow()
                                    }.subscribe()
                            }
                        }
                    }

                    viValueItemCheckinLabel.setValue(currentLabel)
                } ?: this@PlayGroundCheckinViewHolder.release()

            }
        }
    }

    override fun release() {
        countdownDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        countdownDisposable = null
    }

    companion object {
        /**
         * Renders the Parts' hours, minutes and seconds as zero-padded HH:MM:SS, so 1, 2 and 3
         * become 01:02:03, and inserts that string into the placeholder of format.
         */
        @JvmStatic
        fun formatCountdown(number: Long, format: String): String {
            val time = DurationFormat.Parts(number)
            return format.format("%02d:%02d:%02d".format(time.hours, time.minutes, time.seconds))
        }
    }
}
