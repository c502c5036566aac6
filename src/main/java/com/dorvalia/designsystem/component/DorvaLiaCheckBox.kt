/*
 * Checkbox set up once at construction: 12dp of left padding, the design-system checkbox drawable
 * with 20dp square bounds, content centered vertically, and an empty click listener.
 */
package com.dorvalia.designsystem.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import com.DorvaLia.R
import unnamed.dpToPx

class DorvaLiaCheckBox(
    context: Context, attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs) {

    init {
        setPadding(12.dpToPx(), paddingTop, paddingRight, paddingBottom)
        buttonDrawable = ResourcesCompat.getDrawable(resources, R.drawable.dorvalia_design_system_checkbox, null)

        buttonDrawable?.setBounds(0, 0, 20.dpToPx(), 20.dpToPx())

        gravity = Gravity.CENTER_VERTICAL

        setOnClickListener {
        }
    }
}
