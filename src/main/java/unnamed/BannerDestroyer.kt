/*
 * Cancellation handler that destroys the activity's banner ad view, if set.
 */
package unnamed

import com.norlanor.presenter.splash.SplashActivity

class BannerDestroyer(private val activity: SplashActivity) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        activity.adView?.destroy()
    }
}
