package unnamed

import android.content.res.Resources
import android.graphics.Point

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

    /**
     * The screen's size (minPoint, portrait width by the longer side), half of it less the status bar (maxPoint) and
     * the status bar height (sizeFlag, negative until read), each worked out once and kept.
     */
    class Holder {
        var minPoint: Point? = null
        var maxPoint: Point? = null
        var sizeFlag = -1

        /** The system's resources, where the status bar height is. */
        val resources: Resources get() = Resources.getSystem()

        companion object {
            @JvmField
            val instance = Holder()
        }
    }
}
