/*
 * Makes a LinearLayout whose background is replaced once, at construction, with a rounded
 * drawable.
 */
package com.DorvaLia.ui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.DorvaLia.urlselector.RoundDrawableUtils

class RoundLinearLayout(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet) {
    init {
        val roundAttrs = RoundDrawableUtils.obtainRoundAttrs(getContext(), attributeSet)
        // Only a plain color background carries over; any other background, or none, passes null
        // as the base color.
        val baseColor = (background as? ColorDrawable)?.color
        background = RoundDrawableUtils.createRoundDrawable(baseColor, roundAttrs)
    }
}
