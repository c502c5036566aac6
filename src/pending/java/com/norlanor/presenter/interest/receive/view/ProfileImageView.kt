/*
 * Shows a profile summary card: nickname, an age/location/job line, up to three verification
 * badges and a remaining-days counter. A custom ConstraintLayout inflates the profile-image layout
 * and binds it. setData copies the Profile fields into the bound views. It also hands the payment
 * callback and the profile's media to the nested viewLetterProfile.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ActivityMyIdealTypeBinding
import com.DorvaLia.R
import com.DorvaLia.api.models.profile.MediaItem
import com.DorvaLia.api.models.profile.Profile

class ProfileImageView : ConstraintLayout {
    private val binding: ActivityMyIdealTypeBinding
    /**
     * Defaults to a no-op lambda, so viewLetterProfile always receives a non-null callback even if
     * the caller never assigns one.
     */
    private var payToProfilePhotoListener: (MediaItem) -> Unit = { }

    /**
     * Setting this only updates the stored listener; it reaches viewLetterProfile at the next
     * setData call, so assign it before calling setData.
     */
    var onPayToProfilePhoto: (MediaItem) -> Unit
        get() = payToProfilePhotoListener
        set(value) {
            payToProfilePhotoListener = value
        }

    constructor (context: Context, view: AttributeSet?) : super(context, view) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_profile_image, this, false)
        addView(contentView)
        binding = ActivityMyIdealTypeBinding.bind(contentView)
    }

    fun setData(profile: Profile) {
        with (binding) {
            viewLetterProfile.onPayToProfilePhoto = payToProfilePhotoListener
            viewLetterProfile.setPayments(profile.userIdx, profile.media)
            textNickname.text = profile.summary.nickname
            // Joins three summary fields with ", ", e.g. age "2x", location "Seoul" and job
            // "Designer" become "2x, Seoul, Designer".
            textSimpleInfo.text = "${profile.summary.abbreviateAge}, ${profile.summary.location}, ${profile.summary.job}"
            // Each badge is shown only when its verified flag is true and is removed from layout
            // (GONE) otherwise.
            viewCertBadgePhone.visibility = if (!profile.summary.phoneVerified) GONE else VISIBLE
            viewCertBadgeFacebook.visibility = if (!profile.summary.facebookVerified) GONE else VISIBLE
            viewCertBadgeWork.visibility = if (!profile.summary.workVerified) GONE else VISIBLE
            // Prefixes the remaining day count with "D-", so remainDay 3 displays "D-3".
            textDday.text = "D-${profile.relation.interestInfo.remainDay}"
        }
    }
}
