/*
 * TextView whose background becomes a ShapeFactory shape built from its XML attributes, with a
 * ColorDrawable background's colour as fill. setBackgroundColor rebuilds the shape with the new
 * fill and the stored shape data.
 */
package com.norlanor.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ShapeFactory

class RoundTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val roundBackground = ShapeFactory.fromAttributes(context, attrs)

    init {
        val fillColor = (background as? ColorDrawable)?.color
        background = ShapeFactory.create(
                fillColor = fillColor,
                data = ShapeFactory.fromAttributes(this.context, attrs))
    }

    override fun setBackgroundColor(color: Int) {
        background = ShapeFactory.create(
                fillColor = color,
                data = roundBackground)
    }
}
