package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, except for a click within [interval] ms of the last one it ran for. */
fun View.setOnSingleClickListener(interval: Long, action: (View) -> Any?) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < interval) return@setOnClickListener
        last = now
        action(it)
    }
}
