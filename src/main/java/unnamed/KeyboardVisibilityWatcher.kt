package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells [listener] when the soft keyboard opens or closes, judged on each layout pass of [view]'s
 * window: the keyboard counts as open while it covers more than 15% of the root view.
 */
class KeyboardVisibilityWatcher(private val view: View, private val listener: KeyboardVisibilityListener) {
    interface KeyboardVisibilityListener {
        fun onShown()

        fun onHidden()
    }

    private val frame = Rect()
    private var shown = false

    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        view.getWindowVisibleDisplayFrame(frame)
        val rootHeight = view.rootView.height
        val open = rootHeight - frame.bottom > rootHeight * 0.15
        if (open != shown) {
            shown = open
            if (open) listener.onShown() else listener.onHidden()
        }
    }
}
