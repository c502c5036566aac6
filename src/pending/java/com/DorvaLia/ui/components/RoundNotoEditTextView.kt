/*
 * Edit text whose background is drawn by RoundViewUtils from corner radii, a stroke width and a
 * stroke color read from the Round styleable at inflation. A later setBackgroundColor call
 * rebuilds the rounded drawable in the new color instead of painting a flat color.
 */
package com.DorvaLia.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.DorvaLia.base.view.NotoEditText

import app.core.Styleable
import app.core.ui.widget.RoundViewUtils

class RoundNotoEditTextView(context: Context, attrs: AttributeSet?) : NotoEditText(context, attrs) {
    val roundStyle: RoundViewUtils.RoundStyle

    init {
        context.obtainStyledAttributes(attrs, Styleable.Round).run {
            // Indices are positions in Styleable.Round; each radius and the stroke width default
            // to 0, and the stroke color defaults to transparent.
            val topLeftRadius: Float = getDimension(2, 0f)
            val topRightRadius = getDimension(3, 0f)
            val bottomLeftRadius = getDimension(4, 0f)
            val bottomRightRadius = getDimension(0, 0f)
            val radius = getDimension(1, 0f)
            val strokeWidth = getDimension(6, 0f)
            val strokeColor = getColor(5, Color.TRANSPARENT)
            // Every value is read before this point, so the typed array can be returned before the
            // style is built.
            recycle()
            roundStyle = RoundViewUtils.RoundStyle(topLeftRadius, strokeWidth, strokeColor, topRightRadius, bottomLeftRadius, bottomRightRadius, radius)
            RoundViewUtils.applyAttributes(this@RoundNotoEditTextView, attrs)
        }
    }

    override fun setBackgroundColor(color: Int) {
        background = RoundViewUtils.createBackground(color, roundStyle)
    }
}
