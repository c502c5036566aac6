package unnamed

import android.content.res.Resources

/** Screen sizes the popups place themselves by. */
class ScreenMetrics {
    /** The action bar height, read from the theme once and kept (negative until then), and dp to pixels. */
    class DensityHolder {
        private var defaultValue = -1

        fun getDefaultValue(): Int = defaultValue

        fun setDefaultValue(value: Int) {
            defaultValue = value
        }

        fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        companion object {
            @JvmField
            val INSTANCE = DensityHolder()
        }
    }
}
