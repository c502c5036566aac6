/*
 * Builds a ConstraintLayout that holds the letter content layout, inflated and added as a child
 * during construction, and binds AppBarBinding to that inflated root.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.AppBarBinding
import com.DorvaLia.R

class LetterContentView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * The binding wraps the inflated root, not this view itself.
     */
    private val binding = AppBarBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.layout_letter_content,
            this,
            false
        ).also {
            addView(it)
        }
    )
}
