/*
 * Builds a ConstraintLayout whose content is the go-to-detail-profile layout, inflated and added
 * as a child while the binding field initializes.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.GoToDetailProfileBinding
import com.DorvaLia.R

class GoToDetailedProfileView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * With attachToRoot false, inflate returns the layout's own root for bind(), and addView then
     * attaches that root by hand.
     */
    private val binding = GoToDetailProfileBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.layout_go_to_detail_profile,
            this,
            false
        ).also {
            addView(it)
        }
    )

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
