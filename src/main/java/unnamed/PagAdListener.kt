/*
 * Receives native ad show, click and dismiss events and ignores all three.
 */
package unnamed

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener

class PagAdListener : PAGNativeAdInteractionListener {

    override fun onAdShowed() = Unit

    override fun onAdClicked() = Unit

    override fun onAdDismissed() = Unit
}
