package keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Watches [window]'s visible height: when the keyboard comes up, [onShowKeyboard] gets how many pixels it covers.
 * The owner removes [listener] from the decor view's tree observer when it is destroyed.
 */
class KeyboardVisibilityUtils(window: Window, private val onShowKeyboard: (Int) -> Unit) {
    private val rect = Rect()
    private var lastVisibleHeight = 0

    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.height()
        if (lastVisibleHeight != 0 && visibleHeight < lastVisibleHeight) onShowKeyboard(lastVisibleHeight - visibleHeight)
        lastVisibleHeight = visibleHeight
    }

    init {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
