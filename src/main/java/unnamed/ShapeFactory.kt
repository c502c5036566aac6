package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.norlanor.components.RoundView

/** Rounded backgrounds for the Round* views, from the same attributes RoundView reads. */
object ShapeFactory {
    fun fromAttributes(context: Context, attrs: AttributeSet?): RoundView.RoundViewAttr {
        val a = context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.profile_badge_view_round)
        try {
            return RoundView.RoundViewAttr(a.getDimension(1, 0f), a.getDimension(3, 0f), a.getColor(0, 0), a.getColor(2, 0))
        } finally {
            a.recycle()
        }
    }

    /** A rounded rectangle filled with [fillColor] (transparent when null), stroked as [data] says. */
    fun create(fillColor: Int?, data: RoundView.RoundViewAttr): GradientDrawable = GradientDrawable().apply {
        cornerRadius = data.radius
        setColor(fillColor ?: 0)
        if (data.strokeWidth > 0f) setStroke(data.strokeWidth.toInt(), data.strokeColor)
    }
}
