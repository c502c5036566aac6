/*
 * Custom view that draws a rounded rectangle with a fill and an inset stroke, using a radius,
 * stroke width and colours from XML attributes. The constructor loads the fill colour and stroke
 * settings into two paints. onDraw clips the canvas to the rounded bounds and then draws both
 * shapes. The setters update the paints and call invalidate, so changes show on the next draw,
 * while the radius is fixed once constructed.
 */
package com.norlanor.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.DorvaLia.R
import unnamed.ProfileBadgeViewStyleable

class RoundView : View {
    private val fillPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Corner radius in px, used for the clip, the fill and the stroke alike.
     */
    private val radius: Float
    private val bounds = RectF()
    private val clipPath = Path()

    /**
     * Bundles stroke settings for setRoundViewStroke.
     */
    class RoundViewAttr(radius: Float, strokeWidth: Float, fillColor: Int, strokeColor: Int) {
        val radius: Float
        val strokeWidth: Float
        val strokeColor: Int

        init {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
            this.radius = radius
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
                attrs,
                ProfileBadgeViewStyleable.profile_badge_view_round
        )

        val radius = a.getDimension(R.styleable.RoundView_round_radius, 0f)
        val strokeWidth = a.getDimension(R.styleable.RoundView_round_strokeWidth, 0f)
        val fillColor = a.getColor(R.styleable.RoundView_round_fillColor, 0)
        val strokeColor = a.getColor(R.styleable.RoundView_round_strokeColor, 0)

        a.recycle()

        val roundViewAttr = RoundViewAttr(
                radius = radius,
                strokeWidth = strokeWidth,
                fillColor = fillColor,
                strokeColor = strokeColor
        )

        // Colours default to 0, which is transparent, so a view with no colour attributes draws
        // nothing visible.
        setRoundViewBackgroundColor(fillColor)
        setRoundViewStroke(roundViewAttr)

        this.radius = radius
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bounds = bounds
        val clipPath = clipPath
        val fillPaint = fillPaint
        val strokePaint = strokePaint

        // Bounds cover the whole view, so a 200x100 px view gives 0,0 to 200,100.
        bounds.set(
            0 + 0f,
                0 + 0f,
                width - 0f,
                height - 0f
        )

        //stroke을 고려해서 이너 사이즈를 잡아줌
        val inner = RectF(
                bounds.left + strokePaint.strokeWidth,
                bounds.top + strokePaint.strokeWidth,
                bounds.right - strokePaint.strokeWidth,
                bounds.bottom - strokePaint.strokeWidth
        )

        // rewind clears the previous draw's path but keeps its storage, so rounded rectangles do
        // not pile up across draws.
        clipPath.rewind()
        //path에 (rect,radius x,radius y,방향) => bounds, corner radius , corner radius
        clipPath.addRoundRect(
                bounds,
                radius,
                radius,
                Path.Direction.CCW
        )
        // Clipping to the rounded path stops the square fill and stroke from drawing past the
        // rounded corners.
        canvas.clipPath(clipPath)

        canvas.drawRoundRect(
                bounds,
                radius,
                radius,
                fillPaint
        )

        // The stroke is centred on inner, so a 4 px stroke on a 200x100 view is drawn along 4,4 to
        // 196,96 and covers 2 to 6 px in from each edge.
        canvas.drawRoundRect(
                inner,
                radius,
                radius,
                strokePaint
        )
    }

    fun setRoundViewBackgroundColor(color: Int) {
        fillPaint.color = color
        // Redraws so that the new fill shows.
        invalidate()
    }

    fun setRoundViewStroke(roundViewAttr: RoundViewAttr) {
        strokePaint.apply {
            strokeWidth = roundViewAttr.strokeWidth
            color = roundViewAttr.strokeColor
        }
        invalidate()
    }
}
