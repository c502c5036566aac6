/*
 * Shows a profile card's title and a countdown to its end time, and runs that countdown only while
 * the row is attached to a window. setData works out the seconds left, cancels any earlier timer
 * and stores a new one without starting it. The attach listener then starts or cancels whichever
 * timer is currently stored.
 */
package unnamed

import android.view.View
import com.DorvaLia.R

class RemainTimeViewHolder(val binding: RemainTimeBinding) :
    ViewHolderBase(binding.root) {
    val timeFormat = itemView.resources.getString(R.string.format_time_h_m_s)
    val endText = itemView.resources.getString(R.string.format_time_end)
    /**
     * Holds the timer for the item bound last. It stays null until a bound item has a visible
     * timer.
     */
    var attachedTimer: CountDownHelper? = null

    init {
        // The timer starts on attach and stops on detach, so a row that scrolls off screen stops
        // counting down.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                attachedTimer?.start()
            }

            override fun onViewDetachedFromWindow(view: View) {
                attachedTimer?.cancel(false)
            }
        })
    }

    override fun setData(data: Any?) {
        (data as ItemStates.ProfileCardItem?)?.let {
            it.timer?.let { d ->
                binding.titleText.text = d.title
                if (d.isTimerVisible) {
                    binding.timerView.visibility = View.VISIBLE

                    // Both values are in epoch seconds. For example, with endTime 1000 and a
                    // current time of 940, the timer is built from 60 seconds.
                    val currentTime = System.currentTimeMillis() / 1000
                    val remainTime = d.endTime - currentTime
                    // The old timer is cancelled before it is replaced, so a recycled holder does
                    // not keep counting down for its previous item.
                    attachedTimer?.cancel(false)
                    attachedTimer =
                        CountDownHelper.fromSeconds(remainTime, CountdownListener(this))
                } else {
                    // INVISIBLE keeps the timer's layout space, so the row does not change height.
                    binding.timerView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
