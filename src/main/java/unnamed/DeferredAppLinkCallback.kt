/*
 * Copies the query parameters of a deferred app link into the stored preferences.
 */
package unnamed

import com.facebook.applinks.AppLinkData
import com.norlanor.presenter.splash.SplashActivity

/** Keeps the deep-link values (SplashActivity.deepLinkKeys) of a deferred install link. */
class DeferredAppLinkCallback(private val activity: SplashActivity) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        // A missing link or target URI stores nothing.
        val uri = appLinkData?.targetUri ?: return
        for (key in SplashActivity.deepLinkKeys) {
            // Only keys present in the URI are written; keys that are absent keep their earlier
            // stored values.
            uri.getQueryParameter(key)?.let { activity.preferenceManager.putString(key, it) }
        }
    }
}
