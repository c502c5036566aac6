package unnamed

import android.content.Context

object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float {
        // 16 dp at density 2.0 gives 32 px. The result is not rounded.
        return dp * context.resources.displayMetrics.density
    }
}
