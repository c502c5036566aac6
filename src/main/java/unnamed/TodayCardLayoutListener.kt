/*
 * Computes a viewport center for TodayCardMainView once its RecyclerView has been laid out. The
 * listener removes itself on the first callback, so it runs once per registration. It fills cached
 * fields on the shared ScreenMetrics instance only when they are unset: minPoint from the display
 * metrics, sizeFlag from the status bar height, and maxPoint as half of what remains. The center
 * is maxPoint.y plus half the recycler's visible top.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import com.norlanor.Global
import com.norlanor.presenter.todaycard.view.TodayCardMainView

import kotlin.math.max

class TodayCardLayoutListener(val mainView: TodayCardMainView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = mainView.binding
        (binding.recyclerView as RecyclerView).viewTreeObserver.removeOnGlobalLayoutListener(this)
        ScreenMetrics.Holder.instance.run {
            if (maxPoint == null) {
                if (minPoint == null) {
                    val wm =
                        Global.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    wm.defaultDisplay.getMetrics(metrics)
                    val maxMetrics = max(metrics.widthPixels, metrics.heightPixels)
                    // y is the larger side, so 1080x1920 gives Point(1080, 1920), and a landscape
                    // 1920x1080 gives Point(1920, 1920).
                    minPoint = Point(metrics.widthPixels, maxMetrics)
                }
                val minX = minPoint!!.x
                var minY = minPoint!!.y

                // A negative sizeFlag means the status bar height has not been read yet; a missing
                // resource stores 0, so it is read only once.
                if (sizeFlag < 0) {
                    val resources = resources
                    val resourceId = resources.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                    sizeFlag = if (resourceId > 0)
                        resources.getDimensionPixelSize(resourceId)
                    else 0
                }
                minY -= sizeFlag
                // With minPoint (1080, 1920) and a 72 px status bar, maxPoint becomes (540, 924)
                // and is reused on every later call.
                maxPoint = Point(minX / 2, minY / 2)
            }

            val windowCenter = maxPoint!!
            val recyclerView = binding.recyclerView as RecyclerView
            val recyclerRect = Rect()
            recyclerView.getGlobalVisibleRect(recyclerRect)
            // With maxPoint.y 924 and a visible top of 200, viewportCenter is 924 + 100 = 1024.
            mainView.viewportCenter = windowCenter.y + (recyclerRect.top / 2)
        }
    }
}
