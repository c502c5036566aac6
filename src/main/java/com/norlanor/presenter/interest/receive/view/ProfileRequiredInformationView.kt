/*
 * A custom ConstraintLayout that inflates the profile-required-information layout as its only
 * child and binds it through InflatedLayoutBinding.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.InflatedLayoutBinding
import com.DorvaLia.R

class ProfileRequiredInformationView : ConstraintLayout {
    private val binding: InflatedLayoutBinding

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated with attachToRoot false and then added by hand, so bind()
        // receives the inflated root rather than this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_profile_required_information, this, false)
        addView(view)
        binding = InflatedLayoutBinding.bind(view)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
