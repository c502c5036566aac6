/*
 * Returns the current window's bounds as a Rect, read from the current window metrics of the
 * activity's WindowManager; that call needs API level 30 or higher.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.WindowManager

object CurrentWindowBoundsProvider : WindowBoundsProvider {
    override fun computeCurrentWindowBounds(activity: Activity): Rect {
        val windowManager = activity.getSystemService(WindowManager::class.java)

        return windowManager.currentWindowMetrics.bounds
    }
}
