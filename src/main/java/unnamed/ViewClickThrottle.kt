package unnamed

import android.view.View

/** Click listeners that skip a second click coming within a set time of the last one handled. */
object ViewClickThrottle {
    @JvmStatic
    fun setOnThrottledClickListener(view: View, intervalMs: Long, listener: View.OnClickListener) {
        view.setOnSingleClickListener(intervalMs) { listener.onClick(it) }
    }
}
