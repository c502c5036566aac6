/*
 * A full-screen view with a white background that shows a warning text taken from the layout's
 * warnText attribute. It inflates its own binding into itself, sets its layout and background, and
 * binds the text in its constructor, so nothing has to be called after it is created.
 */
package com.norlanor.presenter.home.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.DorvaLia.databinding.ViewBaseFragmentWarnBinding
import e5.TextBinding
import unnamed.StyleableAttrs

class BaseFragmentWarnView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        val binding = ViewBaseFragmentWarnBinding.inflate(LayoutInflater.from(context), this)
        val text = binding.viewBaseFragmentWarnText
        // MATCH_PARENT on both axes makes the warning cover the whole parent that the view is
        // placed in.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        isClickable = false

        // The attributes are read from the attrs of the layout tag. The TypedArray is recycled
        // right after the single read, so it must not be used after that.
        val array = this.context.obtainStyledAttributes(attrs, StyleableAttrs.BaseFragmentWarnView)
        // The warnText attribute may be missing from the layout. View.GONE is passed along as the
        // visibility that TextBinding uses for the text view.
        TextBinding.bindTextWithVisibility(text, array.getString(R.styleable.BaseFragmentWarnView_warnText), View.GONE)
        array.recycle()
    }
}
