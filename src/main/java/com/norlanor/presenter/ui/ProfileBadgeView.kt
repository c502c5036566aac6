/*
 * A compound view that inflates a row of badge icons and configures them from XML attributes. The
 * constructor reads a size attribute (default 14), which sets the three square icons to that many
 * dp and picks one of two fixed sizes for the voice icon. It then reads four booleans and passes
 * them to setBadgeVisibility, which callers can also invoke later. Any exception while reading
 * attributes is reported to Crashlytics, not thrown.
 */
package com.norlanor.presenter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.DimensionUtils
import unnamed.ProfileBadgeBinding
import unnamed.ProfileBadgeViewStyleable

class ProfileBadgeView : ConstraintLayout {

    val attributeSet: AttributeSet?

    private val binding: ProfileBadgeBinding

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet, 0) {
        this.attributeSet = attributeSet
        // The layout is inflated with attachToRoot false and then added, so its root becomes a
        // single child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.profile_badge_view, this, false)
        addView(view)

        // The binding must exist before the try block, because setBadgeVisibility relies on it
        // even when attribute reading fails.
        binding = ProfileBadgeBinding.bind(view)

        try {
            val typeArray = context.obtainStyledAttributes(
                attributeSet,
                ProfileBadgeViewStyleable.ProfileBadgeView, 0, 0
            )
            val badgeSize = typeArray.getInt(R.styleable.ProfileBadgeView_profileBadgeSize, 14)

            setIconSize(binding.profilePhoneCertIcon, badgeSize)
            setIconSize(binding.profileFacebookIcon, badgeSize)
            setIconSize(binding.profileWorkIcon, badgeSize)

            binding.profileUserVoice.layoutParams.apply {
                // Only a badgeSize of exactly 10 gives the smaller 16x10 dp voice icon. Any other
                // value, including the default 14, gives 20x12 dp.
                if (badgeSize == 10) {
                    width = DimensionUtils.dpToPx(16)
                    height = DimensionUtils.dpToPx(10)
                } else {
                    width = DimensionUtils.dpToPx(20)
                    height = DimensionUtils.dpToPx(12)
                }
                binding.profileUserVoice.requestLayout()
            }

            val phone = typeArray.getBoolean(R.styleable.ProfileBadgeView_profileBadgePhone, false)
            val facebook = typeArray.getBoolean(R.styleable.ProfileBadgeView_profileBadgeFacebook, false)
            val workCert = typeArray.getBoolean(R.styleable.ProfileBadgeView_profileBadgeWorkCert, false)
            val userVoice = typeArray.getBoolean(R.styleable.ProfileBadgeView_profileBadgeUserVoice, false)

            setBadgeVisibility(phone, facebook, workCert, userVoice)

            typeArray.recycle()
        } catch (ignore: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ignore)
        }
    }

    fun setBadgeVisibility(
        phone: Boolean,
        facebook: Boolean,
        workCert: Boolean,
        userVoice: Boolean
    ) {
        // GONE rather than INVISIBLE, so hidden badges take no layout space.
        binding.profilePhoneCertIcon.visibility = if (phone) View.VISIBLE else View.GONE
        binding.profileFacebookIcon.visibility = if (facebook) View.VISIBLE else View.GONE
        binding.profileWorkIcon.visibility = if (workCert) View.VISIBLE else View.GONE
        binding.profileUserVoice.visibility = if (userVoice) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Width and height get the same dp value converted to pixels, and requestLayout makes the
         * changed params take effect.
         */
        private fun setIconSize(view: AppCompatImageView, badgeSize: Int) {
            view.layoutParams.apply {
                width = DimensionUtils.dpToPx(badgeSize)
                height = DimensionUtils.dpToPx(badgeSize)
            }
            view.requestLayout()
        }
    }
}
