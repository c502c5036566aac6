/*
 * Shows the first view and hides the second at construction, then swaps them once a delayed
 * runnable fires 1300 ms after start. start posts the runnable on a Handler, and cancel removes it
 * and sets a flag that makes any run still reaching ShowRunnable return without switching.
 */
package unnamed

import android.os.Handler
import android.view.View

/**
 * Handle switching a between two views after a certain delay.
 */
class DelayedViewSwitcher(val firstView: View, val secondView: View) :
    LoopAnimator {

    var isCancelled = false

    var isPending = false

    /**
     * Created on first use by start or cancel, so Handler() binds to the looper of the thread
     * making that first call.
     */
    val handler by lazy { Handler() }

    val showRunnable = ShowRunnable()

    init {
        // Visibility is set only here, so calling start again after a swap leaves the second view
        // showing.
        firstView.visibility = View.VISIBLE
        secondView.visibility = View.INVISIBLE
    }

    override fun start() {
        isCancelled = false
        handler.postDelayed(showRunnable, DURATION.toLong())
    }

    override fun cancel() {
        handler.removeCallbacks(showRunnable)
        isCancelled = true
        isPending = false
    }

    inner class ShowRunnable : Runnable {
        override fun run() {
            if (isCancelled) {
                return
            }
            firstView.visibility = View.INVISIBLE
            secondView.visibility = View.VISIBLE
        }
    }

    override fun reset() {
        isPending = false
    }

    companion object {

        private const val DURATION = 1300
    }
}
