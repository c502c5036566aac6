package unnamed

import android.widget.TextView

object TextViewUtils {
    /** Shows [format] filled with the first [count] of [args] in [view]. */
    @JvmStatic
    fun setFormattedText(args: Array<Any?>, count: Int, format: String, view: TextView) {
        view.text = String.format(format, *args.copyOf(count))
    }
}
