/*
 * Text view that shows a numeric count badge capped at maxCount. It is centred and gets a default
 * rounded background unless the layout supplies one.
 */
package com.DorvaLia.ui.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import unnamed.StyleableAttrs

class CountBadgeView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
): AppCompatTextView(context, attributeSet) {
    var maxCount = 99

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttrs.CountBadgeView).apply {
            // When the layout sets the attribute, it replaces the default cap of 99.
            maxCount = getInt(0, maxCount)
            recycle()
        }
        gravity = Gravity.CENTER
        // This runs only when XML gave no background, so a background set in the layout is kept.
        if(background == null) {
            setBackgroundResource(R.drawable.rect_round_ff386e_8dp)
        }
    }

    /**
     * Zero or negative counts hide the view with INVISIBLE, so it keeps its space. With maxCount
     * 99, a count of 42 shows "42" and 150 shows "99+".
     */
    fun setCountBadge(ct:Int) {
        when {
            ct <= 0 -> visibility = View.INVISIBLE
            (ct in 0..maxCount) -> {
                text = ct.toString()
                visibility = View.VISIBLE
            }
            ct > maxCount -> {
                text = "$maxCount+"
                visibility = View.VISIBLE
            }
        }
    }

}
