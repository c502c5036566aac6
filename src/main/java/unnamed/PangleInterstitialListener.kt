package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener

/** Shows a Pangle interstitial over [activity] once it has loaded (dorvalia://thirdPartyAd); a failed load shows nothing. */
class PangleInterstitialListener(private val activity: AppCompatActivity) : PAGInterstitialAdLoadListener {
    override fun onAdLoaded(ad: PAGInterstitialAd) {
        if (!activity.isFinishing) ad.show(activity)
    }

    override fun onError(code: Int, message: String) {
    }
}
