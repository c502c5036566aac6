/*
 * Binds a live banner item: a title plus profile images and nicknames, one pair per section.
 * setData stores the banner, bindContent fills the views and keeps each image request target, and
 * releaseImages clears those targets and blanks the images, which also happens when the item is
 * clicked.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.card.banner.BannerLive

class BannerLiveViewHolder(containerView: View) : ViewHolderBase(containerView) {
    private var banner: BannerLive? = null
    private val profileImages = ArrayList<ImageView>()
    private val nicknameViews = ArrayList<TextView>()
    private val thumbnailRequests = ArrayList<DrawableImageTarget?>()
    private val binding = InappBannerLiveBinding.bind(containerView)
    private val requestManager: SizeTarget = sizeTargetOf(containerView.context)

    init {
        profileImages.apply {
            add(binding.inappBannerLiveProfileImage1)
            add(binding.inappBannerLiveProfileImage2)
            add(binding.inappBannerLiveProfileImage3)
        }
        nicknameViews.apply {
            add(binding.inappBannerLiveIdText1)
            add(binding.inappBannerLiveIdText2)
            add(binding.inappBannerLiveIdText3)
        }
    }

    override fun setData(data: Any?) {
        // data must be an InAppBanner.BannerItem or null; any other type throws
        // ClassCastException.
        banner = (data as InAppBanner.BannerItem?)?.banner
    }

    override fun bindContent() {
        val b = banner
        if (b != null) {
            binding.inappBannerLiveUserText.text = b.title
            // Section i fills the i-th profile image and nickname view, matching the order they
            // were added in init.
            b.sections.forEachIndexed { i, section ->
                val thumbnail = section.thumbnail
                val view = profileImages[i]
                loadImage(imageLoader, thumbnail, view).also {
                    thumbnailRequests.add(it)
                }
                nicknameViews[i].text = section.nickname
            }
        }
        itemView.setOnClickListener {
            releaseImages()
        }
    }

    override fun releaseImages() {
        thumbnailRequests.forEachIndexed { i, target ->
            if (target != null) {
                Glide.with(Global.instance).clear(target)
            }
            profileImages[i].setImageDrawable(null)
        }
        // Emptying the list keeps later releases from clearing targets of an earlier binding.
        thumbnailRequests.clear()
    }
}
