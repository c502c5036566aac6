/*
 * LinearLayout that replaces its background with a ShapeFactory shape built from its XML
 * attributes. The fill is the existing background colour when that background is a ColorDrawable,
 * otherwise null.
 */
package com.norlanor.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.ShapeFactory

class RoundLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        val roundBackground = ShapeFactory.fromAttributes(this.context, attrs)
        val fillColor = (background as? ColorDrawable)?.color
        background = ShapeFactory.create(
                fillColor = fillColor,
                data = roundBackground)
    }
}
