/*
 * Inflates the view_divider layout and adds its root as this layout's only child, so the divider
 * markup can be placed by tag.
 */
package com.norlanor.presenter.signup.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R

class Divider(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        // The view is inflated with attachToRoot false and then added by hand, so that value is
        // the layout's own root rather than this container.
        val value = LayoutInflater.from(context).inflate(R.layout.view_divider, this, false)
        addView(value)
        // The inflated root must be a non-null ConstraintLayout
        value as ConstraintLayout
    }
}
