/*
 * Suspends until a splash banner ad loads or fails, then returns true or false. A new AdView joins
 * the banner container and loads at once if it is already laid out with no pending layout.
 * Otherwise BannerLayoutListener waits for layout first. Both paths resume through
 * BannerAdListener.
 */
package unnamed

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.suspendCancellableCoroutine

class SplashBannerLoader(
    private val activity: SplashActivity,
    private val adUnitId: String,
) {
    suspend fun loadBanner(): Boolean {
        return suspendCancellableCoroutine { cont ->
            val adView = AdView(activity)
            activity.binding.flBannerContainer.addView(adView)

            if (adView.isLaidOut && !adView.isLayoutRequested) {
                adView.adListener = BannerAdListener(cont, activity)
                adView.adUnitId = adUnitId
                adView.setAdSize(activity.getAdaptiveBannerSize())
                val extras = Bundle().apply { putString("is_splash_banner", "true") }
                val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                adView.loadAd(adRequest)
            } else {
                // 레이아웃이 끝난 뒤에 광고를 로드
                adView.addOnLayoutChangeListener(
                    BannerLayoutListener(adView, adUnitId, activity, cont)
                )
            }

            activity.adView = adView
            // This is registered after the view is stored on the activity, so BannerDestroyer
            // finds the view when the coroutine is cancelled.
            cont.invokeOnCancellation(BannerDestroyer(activity))
        }
    }
}
