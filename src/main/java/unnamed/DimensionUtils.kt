package unnamed

import android.content.Context
import android.content.res.Resources

object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float {
        // 16 dp at density 2.0 gives 32 px. The result is not rounded.
        return dp * context.resources.displayMetrics.density
    }

    /** The same on the screen's density, in whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
