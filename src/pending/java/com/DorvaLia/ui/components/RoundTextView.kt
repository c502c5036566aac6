/*
 * Makes a TextView whose background is a rounded drawable built from round-shape attributes read
 * from XML.
 */
package com.DorvaLia.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.urlselector.RoundDrawableUtils

class RoundTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attributeSet) {
    private val roundAttrs = RoundDrawableUtils.obtainRoundAttrs(context, attributeSet)

    /**
     * Replaces the whole background with a rounded drawable in the given color, so the corners are
     * kept when the color changes.
     */
    override fun setBackgroundColor(color: Int) {
        background = RoundDrawableUtils.createRoundDrawable(color, roundAttrs)
    }

    init {
        RoundDrawableUtils.applyAttrs(this, attributeSet)
    }
}
