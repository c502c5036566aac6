/*
 * Builds a ConstraintLayout that holds the one-line-introduction layout, inflated and added as a
 * child when the binding field initializes.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.OneLineIntroductionBinding
import com.DorvaLia.R

class OneLineIntroductionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs){

    private val binding = OneLineIntroductionBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.layout_one_line_introduction,
            this,
            false
        ).also {
            // The root is added inside also, so it is already a child when bind() receives it.
            addView(it)
        }
    )
}
