package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** dp to pixels on the device's display. */
class DimensionConverter(private val metrics: DisplayMetrics) {

    fun dpToPxFloat(dp: Int): Float = dp * metrics.density

    /**
     * For example, at density 2.625, 10 dp is 26.25 px, which rounds to 26.
     */
    fun dpToPx(dp: Int): Int = dpToPxFloat(dp).roundToInt()

    object Holder {
        // Holder's instance uses the system resources' display metrics.
        val instance = DimensionConverter(Resources.getSystem().displayMetrics)
    }
}
