/*
 * Delays a banner load until its view gets a layout change, then sets up and loads it one time. It
 * attaches a BannerAdListener that resumes the same continuation, sets the unit id and adaptive
 * size, and tags the request as a splash banner.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.CancellableContinuation

class BannerLayoutListener(
    private val adView: AdView,
    private val adUnitId: String,
    private val activity: SplashActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first means only the first layout change starts a load.
        view.removeOnLayoutChangeListener(this)
        adView.adListener = BannerAdListener(continuation, activity)
        adView.adUnitId = adUnitId
        adView.setAdSize(activity.getAdaptiveBannerSize())
        val extras = Bundle().apply { putString("is_splash_banner", "true") }
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView.loadAd(adRequest)
    }
}
