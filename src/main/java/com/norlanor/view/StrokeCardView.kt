package com.norlanor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card of the playground rows (the profile care cards); drawn as a plain CardView, with a one-dp stroke once setStrokeColor gives it one. */
class StrokeCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private var hasStroke = false
    private val bounds = RectF()

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        hasStroke = true
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!hasStroke) return
        val inset = strokePaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(bounds, radius, radius, strokePaint)
    }
}
