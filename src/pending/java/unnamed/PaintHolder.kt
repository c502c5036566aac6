/*
 * Wraps an android Paint and converts between its settings and simple encodings: alpha as 0 to 1,
 * colour as a Long through ColorConversions, and stroke cap, join and style as small integer
 * indices. The shader, the colour filter wrapper and the blend mode id are also stored here.
 * Getters return those stored values, and setBlendMode skips a value that has not changed.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import kotlin.math.round

class PaintHolder(@JvmField val paint: Paint) {

    /**
     * The default paint enables anti-aliasing, bitmap filtering and dithering.
     */
    constructor() : this(Paint(
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                or Paint.DITHER_FLAG
    ))

    @JvmField
    var shader: Shader? = null

    // Blend mode id, 3 until another mode is set
    @JvmField
    var blendMode = 3

    @JvmField
    var colorFilterHolder: ColorFilterWrapper? = null

    /**
     * Maps the 0 to 255 alpha onto 0 to 1; for example, 128 reads back as about 0.502.
     */
    fun getAlpha() = paint.alpha / 255f

    fun getColor() = ColorConversions.fromArgb(paint.color)

    fun getShader() = shader

    /**
     * A null cap reports 0, the same index as BUTT.
     */
    fun getStrokeCapIndex() = when(paint.strokeCap) {
        Paint.Cap.BUTT -> 0
        Paint.Cap.ROUND -> 1
        Paint.Cap.SQUARE -> 2
        null -> 0
    }

    fun getStrokeJoinIndex() = when(paint.strokeJoin) {
        Paint.Join.MITER -> 0
        Paint.Join.ROUND -> 1
        Paint.Join.BEVEL -> 2
        null -> 0
    }

    fun setAlpha(value: Float) {
        // Scales and rounds; for example, 0.5 gives 127.5, which round takes to 128.
        paint.alpha = round(value * 255f).toInt()
    }

    fun setBlendMode(value: Int) {
        // An unchanged id returns early, so repeated calls neither call PaintBlendModes again nor
        // build a new xfermode.
        if (blendMode == value) {
            return
        }

        blendMode = value

        // From Android Q onward PaintBlendModes applies the mode; older releases use a
        // PorterDuffXfermode mapped from the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PaintBlendModes.setBlendMode(value, paint)
        } else {
            paint.xfermode = PorterDuffXfermode(BlendModeMapper.toPorterDuffMode(value))
        }
    }

    fun setColor(value: Long) {
        paint.color = ColorConversions.toArgb(value)
    }

    fun setColorFilter(holder: ColorFilterWrapper?) {
        colorFilterHolder = holder
        // A null holder sets a null filter, which clears the paint's colour filter.
        val filter: ColorFilter? = holder?.nativeFilter
        paint.colorFilter = filter
    }

    fun setFilterBitmap(value: Int) {
        // Any non-zero value turns bitmap filtering on.
        paint.isFilterBitmap = value != 0
    }

    fun setShader(shader: Shader?) {
        // The shader is kept here as well as on the paint, because getShader returns this field.
        this.shader = shader
        paint.shader = shader
    }

    fun setStrokeCap(value: Int) {
        // Indices outside 0 to 2 fall back to BUTT; for example, 5 becomes BUTT and then reads
        // back as 0.
        paint.strokeCap = when(value) {
            0 -> Paint.Cap.BUTT
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    fun setStrokeJoin(value: Int) {
        // Indices outside 0 to 2 fall back to MITER, which reads back as 0.
        paint.strokeJoin = when(value) {
            0 -> Paint.Join.MITER
            1 -> Paint.Join.ROUND
            2 -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    fun setStrokeMiter(value: Float) {
        paint.strokeMiter = value
    }

    fun setStrokeWidth(value: Float) {
        paint.strokeWidth = value
    }

    fun setStyle(value: Int) {
        // Only 1 selects STROKE; every other value, including 2, gives FILL.
        paint.style = if (value == 1) Paint.Style.STROKE else Paint.Style.FILL
    }
}
