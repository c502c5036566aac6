package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * One dot of a page indicator: [filledRes] while it is enabled (the current page), [emptyRes] otherwise. An
 * animated dot pops when it becomes the current one.
 */
class IndicatorDotView(
    context: Context,
    private val emptyRes: Int,
    private val filledRes: Int,
) : AppCompatImageView(context) {
    var animated = true

    init {
        setImageResource(emptyRes)
        super.setEnabled(false)
    }

    override fun setEnabled(enabled: Boolean) {
        val changed = enabled != isEnabled
        super.setEnabled(enabled)
        setImageResource(if (enabled) filledRes else emptyRes)
        if (changed && enabled && animated) {
            scaleX = 0.6f
            scaleY = 0.6f
            animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
        }
    }
}
