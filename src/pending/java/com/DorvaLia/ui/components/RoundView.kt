/*
 * Draws a rounded rectangle with a fill and an inset stroke, clipped to the view's rounded
 * outline. Colors, stroke width and corner radius come from XML attributes. Fill and stroke can be
 * changed later through the two setters, while the radius stays fixed after construction.
 */
package com.DorvaLia.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.StyleableAttrs

class RoundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val cornerRadius: Float
    private val fillPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val clipPath: Path = Path()
    private val bounds: RectF = RectF()
    /**
     * Only strokeWidth and strokeColor are properties; cornerRadius and fillColor are plain
     * constructor parameters and are not kept.
     */
    class RoundViewAttr(
        cornerRadius: Float,
        val strokeWidth: Float,
        fillColor: Int,
        val strokeColor: Int
    )

    init {
        // Dimensions default to 0 and colors to transparent, so without attributes the shape is
        // drawn fully transparent with square corners.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.roundView)

        val cornerRadius = typedArray.getDimension(
            1,
            0f
        )
        val strokeWidth = typedArray.getDimension(
            3,
            0f
        )
        val fillColor = typedArray.getColor(
            0,
            Color.TRANSPARENT
        )
        val strokeColor = typedArray.getColor(
            2,
            Color.TRANSPARENT
        )
        typedArray.recycle()

        val attr = RoundViewAttr(cornerRadius,strokeWidth,fillColor,strokeColor)
        setRoundViewBackgroundColor(fillColor)
        setRoundViewStroke(attr)

        this.cornerRadius = cornerRadius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bounds.set(
            /* left = */ 0f,
            /* top = */ 0f,
            /* right = */ this.width - 0f,
            /* bottom = */ this.height - 0f
        )

        // Insets the rectangle by the stroke width on each side; for example, 100×40 with stroke 4
        // gives 4,4 to 96,36. A stroke straddles its path, so it then covers 2 to 6 px in from
        // each edge.
        val adjustedBounds = RectF(
            bounds.left + strokePaint.strokeWidth,
            bounds.top + strokePaint.strokeWidth,
            bounds.right - strokePaint.strokeWidth,
            bounds.bottom - strokePaint.strokeWidth
        )

        // 裁剪路径
        clipPath.rewind()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW)
        // Everything drawn after this is cut to the rounded outline of the full view.
        canvas.clipPath(clipPath)

        // 绘制背景和描边
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        canvas.drawRoundRect(adjustedBounds, cornerRadius, cornerRadius, strokePaint)
    }

    fun setRoundViewBackgroundColor(color: Int) {
        fillPaint.color = color
        invalidate() // 触发重绘
    }

    /**
     * Uses only the stroke fields of attr, then redraws.
     */
    fun setRoundViewStroke(attr: RoundViewAttr) {
        strokePaint.strokeWidth = attr.strokeWidth
        strokePaint.color = attr.strokeColor
        invalidate() // 触发重绘
    }
}
