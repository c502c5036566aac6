/*
 * Text view that draws a gradient background from five styled attributes: corner radius, stroke
 * width, and start, end and stroke colors. The three-argument constructor reads them once and
 * hands them to RxViewClicks.setGradientBackground, which the String overload of setText calls
 * again.
 */
package com.DorvaLia.facechat.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import e5.RxViewClicks
import unnamed.StyleableAttrs

class GradientButton : AppCompatTextView {

    private var cornerRadius: Float = 0f
    private var strokeWidth: Float = 0f
    private var startColor: Int = 0
    private var endColor: Int = 0
    private var strokeColor: Int = 0

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        val typed = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.GradientButton, 0, 0)

        // Dimensions default to 0 and colors to white when an attribute is absent.
        try {
            cornerRadius =
                typed.getDimension(2, 0f)
            strokeWidth =
                typed.getDimension(4, 0f)
            startColor =
                typed.getColor(1, Color.WHITE)
            endColor =
                typed.getColor(0, Color.WHITE)
            strokeColor =
                typed.getColor(3, Color.WHITE)
        } finally {
            typed.recycle()

            // Runs in finally, after recycle, so the background is applied even if a read throws,
            // though that exception still propagates.
            RxViewClicks.setGradientBackground(this, startColor, endColor, cornerRadius, strokeColor, strokeWidth)
        }
    }

    /**
     * Overloads rather than overrides setText(CharSequence); only calls passing a String reach it
     * and reapply the background.
     */
    fun setText(text: String) {
        super.setText(text)
        RxViewClicks.setGradientBackground(this, startColor, endColor, cornerRadius, strokeColor, strokeWidth)
    }
}
