/*
 * A text span that draws and measures text with a given Typeface. When the new face lacks bold or
 * italic that the paint's old face had, it fakes them: bold through fake-bold text and italic
 * through a skew.
 */
package com.DorvaLia.api.models

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

@SuppressLint("ParcelCreator")
class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {

    private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
        val oldStyle: Int
        val oldTypeface = paint.typeface
        // Style is taken as 0 if the paint has no typeface set.
        oldStyle = oldTypeface?.style ?: 0
        // These are the style bits set in the old face but missing from the new one. For example,
        // an old BOLD_ITALIC (3) with a plain new face (0) gives 3 & ~0 = 3, so both bold and
        // italic are faked.
        val fake = oldStyle.and(typeface.style.inv())
        if (fake.and(Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if (fake.and(Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    /**
     * Both the draw and measure paths apply the same face, so measured widths match the drawn
     * glyphs.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        applyCustomTypeFace(textPaint, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
