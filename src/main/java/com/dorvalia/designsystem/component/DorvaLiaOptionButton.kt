/*
 * Replaces the checkbox's default mark with the design system's option drawable, sized 20 dp
 * square, and centres the content vertically; all setup runs once in the constructor.
 */
package com.dorvalia.designsystem.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import com.DorvaLia.R
import unnamed.DimensionUtils

class DorvaLiaOptionButton(context: Context, attrs: AttributeSet?): AppCompatCheckBox(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Only the left padding is set to 12 dp; top, right and bottom keep the values from the
        // attributes.
        setPadding(DimensionUtils.dpToPx(12), paddingTop, paddingRight, paddingBottom)
        buttonDrawable = resources.getDrawable(R.drawable.dorvalia_design_system_option_button, null)
        buttonDrawable?.setBounds(0, 0, DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(20))
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener {
        }
    }
}
