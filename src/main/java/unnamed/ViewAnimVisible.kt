package unnamed

import android.view.View

/** Shows this view with a short fade in. */
fun View.animVisible() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200).start()
}
