/*
 * Picks a banner binder by the exact, case-sensitive media string of a third-party ad response,
 * and each binder fills the host's container. The "self" path builds an image view from the
 * response data and swaps it into the container at once. The "pangle" path starts an asynchronous
 * load whose listener is handed the host to finish the job. Any other media value leaves the host
 * untouched.
 */
package unnamed

import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

interface BannerAdBinder<T> {

    companion object {
        fun bindBanner(host: ThirdPartyAdBinding, response: ThirdPartyAdResponse) {
            when (response.media) {
                "admob" -> bindAdmobBanner(host, response)
                "pangle" -> bindPangleBanner(host, response)
                "self" -> bindSelfBanner(host, response)
            }
        }

        private fun bindSelfBanner(host: ThirdPartyAdBinding, response: ThirdPartyAdResponse) {
            val container = host.container
            val image = response.data.image
            // With no image the method returns early, so whatever the container already shows
            // stays in place.
            if (image != null) {
                val context = host.contextView.context
                val appCompatImageView = AppCompatImageView(context)
                appCompatImageView.adjustViewBounds = true
                // adjustViewBounds lets the view's height follow the image's aspect ratio under
                // the WRAP_CONTENT height set below.
                appCompatImageView.loadImageWithDefaults(image, null)
                val linkUrl = response.data.link
                // Without a link the image is shown but has no click listener.
                if (linkUrl != null) {
                    val uri = Uri.parse(linkUrl)
                    appCompatImageView.setOnClickListener(LinkClickListener(uri, linkUrl))
                }

                // Clearing first means repeated binds replace the banner instead of stacking
                // images in the container.
                container.removeAllViews()
                container.addView(
                    appCompatImageView,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
            }
        }


        private fun bindPangleBanner(
            host: ThirdPartyAdBinding,
            response: ThirdPartyAdResponse,
        ) {

            val bannerSIze = PAGBannerSize.BANNER_W_320_H_50
            val bannerRequest = PAGBannerRequest(bannerSIze)
            // A null placement id skips the load entirely, so nothing is added; the request always
            // asks for the fixed 320x50 size.
            response.data.placementId?.let {
                PAGBannerAd.loadAd(it, bannerRequest, BannerLoadListener(host))
            }

        }
    }
}
