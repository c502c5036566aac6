package unnamed

import android.content.Context
import android.graphics.Canvas

/**
 * Children are still measured and laid out but never rendered.
 */
class NoDrawLayout(context: Context) : DrawContainerLayout(context) {
    override fun dispatchDraw(canvas: Canvas) {
        // Intentionally draws nothing.
    }

    override fun dispatchGetDisplayList() {
        // Intentionally does not update display lists.
    }
}
