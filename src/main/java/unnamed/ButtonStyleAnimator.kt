package unnamed

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View

/** The rounded, shadowed surface of the profile buttons (CommonProfileButtonView's open and closed looks). */
object ButtonStyleAnimator {
    /**
     * Gives [view] a white rounded background of [cornerRadius] px that casts a [shadowColor] shadow blurred by
     * [shadowRadius] px and offset by ([dx], [dy]) px; a shadow color of 0 draws none.
     */
    @JvmStatic
    fun applyStyle(view: View, dx: Int, dy: Int, cornerRadius: Float, shadowColor: Int, shadowRadius: Float) {
        val background = ShapeDrawable(RoundRectShape(FloatArray(8) { cornerRadius }, null, null))
        background.paint.color = Color.WHITE
        if (shadowColor != 0 && shadowRadius > 0f) {
            background.paint.setShadowLayer(shadowRadius, dx.toFloat(), dy.toFloat(), shadowColor)
            // Paint shadow layers draw only in software.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            background.paint.clearShadowLayer()
        }
        view.background = background
    }
}
