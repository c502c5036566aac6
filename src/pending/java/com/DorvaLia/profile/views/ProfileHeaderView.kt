/*
 * A profile header that inflates its binding into itself and fills in the verification badges and
 * a matching caption from a Summary. It also shows or hides a highly-interested panel and forwards
 * taps on that panel's send-message control to a caller-supplied lambda. A nested PagerAdapter
 * serves one prebuilt MediaItemView per MediaItem, reusing the same view instances across pages.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import c5.ProfileHeaderBinding
import com.DorvaLia.R
import com.DorvaLia.api.models.profile.Media
import com.DorvaLia.api.models.profile.MediaItem
import com.DorvaLia.api.models.profile.Summary
import e7.MediaItemView

class ProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    /**
     * The layout is inflated with this view as its attached parent, so the binding's views are
     * children of this ConstraintLayout once construction finishes.
     */
    val binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    var mediaPagerAdapter: MediaPagerAdapter? = null
    var currentPosition = -1
    var media: Media? = null

    /**
     * The caption joins each verified source with ", " and then appends the shared suffix string.
     * For example, phone and work verified gives "<phone>, <work> <auth>". When nothing is
     * verified, the existing text is left as it is.
     */
    fun setCertData(profileSummary: Summary) {
        val phoneVerified = profileSummary.phoneVerified
        val facebookVerified = profileSummary.facebookVerified
        val workVerified = profileSummary.workVerified
        binding.profileBadgeView.setCertBadges(phoneVerified, facebookVerified, workVerified, false)
        var certText = ""
        if (phoneVerified) {
            certText += context.getString(R.string.profile_description_cert_phone)
        }
        if (facebookVerified) {
            // A separator is added only when an earlier source already wrote text, so the caption
            // never starts with a comma.
            if (certText.isNotEmpty()) {
                certText += ", "
            }
            certText += context.getString(R.string.profile_description_cert_facebook)
        }
        if (workVerified) {
            if (certText.isNotEmpty()) {
                certText += ", "
            }
            certText += context.getString(R.string.profile_description_cert_work)
        }
        if (certText.isNotEmpty()) {
            certText += " ${context.getString(R.string.profile_description_cert_auth)}"
            binding.profileCertText.text = certText
        }
    }

    fun setIsHighlyInterestView(isHighlyInterest: Boolean) {
        binding.highlyInterestContainer.visibility = if (isHighlyInterest) View.VISIBLE else View.GONE
    }

    fun setSendMessageClickListener(onClick: () -> Unit) {
        binding.highlyInterestContainerSendMessage.setOnClickListener(SendMessageClickListener(onClick))
    }

    /**
     * Every MediaItemView is created and bound up front, when the adapter is built, so memory
     * grows with the size of the list rather than with the pages visible.
     */
    class MediaPagerAdapter(
        val context: Context,
        val mediaItems: List<MediaItem>) : PagerAdapter() {
        val mediaViews = mediaItems.map { item -> MediaItemView(context).also { it.bind(item, false) } }

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`
        override fun getCount() = mediaItems.size
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as MediaItemView)
        }

        /**
         * The cached view is both added and returned, and isViewFromObject compares by equality,
         * so the returned key is that same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(getPageView(position))
            return getPageView(position)
        }

        fun getPageView(position: Int) = mediaViews[position]
    }

    /**
     * Adapts a Kotlin lambda to View.OnClickListener and ignores which view was clicked.
     */
    class SendMessageClickListener(private val callback: () -> Unit): OnClickListener {
        override fun onClick(v: View?) {
            callback()
        }
    }
}
