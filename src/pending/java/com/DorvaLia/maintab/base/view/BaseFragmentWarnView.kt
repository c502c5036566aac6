/*
 * Full-size white panel that inflates view_base_fragment_warn and shows a warning text read from
 * the BaseFragmentWarnView styled attribute. The binding is private, so the text is set only here,
 * at construction.
 */
package com.DorvaLia.maintab.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.Styleable
import app.core.databinding.ViewBaseFragmentWarnBinding
import com.DorvaLia.R
import util.view.text.extensions.setTextIfChanged

class BaseFragmentWarnView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: ViewBaseFragmentWarnBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_base_fragment_warn, this)
        binding = ViewBaseFragmentWarnBinding.bind(this)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        isClickable = false

        val typedArray = getContext().obtainStyledAttributes(attrs, Styleable.BaseFragmentWarnView)
        // Index 0 is the styleable's first attribute, and getString returns null when it is not
        // set.
        val warnText = typedArray.getString(0)
        // Applies the warn text from the styled attribute, second argument left at its default
        binding.viewBaseFragmentWarnText.setTextIfChanged(warnText)
        // Returns the TypedArray once the text is read, since it must not be used after that.
        typedArray.recycle()
    }
}
