/*
 * Hosts a letter's profile media and routes payment taps from a MediaPagerAdapter to whichever
 * handler is set in onPayToProfilePhoto. Assigning that property gives the adapter a wrapper that
 * runs the handler and then sets photoPaid.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.LetterProfileBinding
import com.DorvaLia.R
import com.DorvaLia.api.models.profile.MediaItem
import hi.MediaPagerAdapter

class LetterProfileView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding = LetterProfileBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.view_letter_profile,
            this,
            false
        ).also {
            addView(it)
        }
    )

    var onPayToProfilePhoto: (MediaItem) -> Unit = { }
        set(value) {
            field = value
            pagerAdapter.onPayToSeeProfilePhoto = {
                value.invoke(it)
                photoPaid = true
            }
        }

    private val pagerAdapter = MediaPagerAdapter {
        // The property is read at call time, so a handler assigned later is still reached.
        onPayToProfilePhoto(it)
    }

    companion object {
        var defaultStyle = 0
        var photoPaid = false
    }
}
