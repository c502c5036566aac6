/*
 * Runs the splash screen's version check and then sends the user onward. It stores the settings'
 * app version in AppBadgeManager, then either shows an update dialog or saves the
 * phone-verification flag into the stored server config. Any failure there is logged to
 * Crashlytics and does not stop the flow. It then requests deferred app-link data, waits on the
 * activity's preload task or a short fixed delay, starts either the login screen or the next
 * screen depending on the stored user token, and finishes the splash activity.
 */
package unnamed

import android.content.Intent
import com.facebook.applinks.AppLinkData
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.setting.AppSettings
import com.norlanor.presenter.loginhome.LoginHomeActivity
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class CheckVersionInnerCoroutine(
    val settings: AppSettings,
    val currentVersion: Double,
    val activity: SplashActivity
) {

    suspend fun CoroutineScope.invokeSuspend() {
        val currentVersion = currentVersion
        try {
            val appVersion = settings.appVersion
            AppBadgeManager.selectedAppVersion = appVersion
            // When the update dialog is shown the server config is left unchanged, but the
            // navigation below still runs in both branches.
            if (appVersion.hasUpdatePopup(currentVersion)) {
                SplashActivity.showUpdateDialog(activity, appVersion, currentVersion)
            } else {
                SplashActivity.deepLinkKeys
                val preferenceManager = activity.preferenceManager
                preferenceManager.saveServerConfig(
                    preferenceManager.loadServerConfig().copy(
                        isPhoneVerificationActivated = appVersion.isPhoneVeriOn()
                    )
                )
            }
        } catch (ex: Exception) {
            Firebase.crashlytics.log("checkUpdate error")
            Firebase.crashlytics.recordException(ex)
        }

        AppLinkData.fetchDeferredAppLinkData(activity, DeferredAppLinkCallback(activity))
        val preloadTask = activity.preloadTask
        // With no preload task the wait is 500 ms. A task that completes with true adds a 2 s
        // wait, and one that completes with false continues at once.
        if (preloadTask == null) {
            delay(500.milliseconds)
        } else if (preloadTask.await()) {
            delay(2.seconds)
        }
        // Throws if the scope was cancelled during the wait, so no activity is started after
        // cancellation.
        coroutineContext.ensureActive()
        // An empty stored token means no signed-in user, so the login screen is opened as a fresh
        // task with the old stack cleared.
        if (activity.preferenceManager.loadUserToken().isEmpty()) {
            val intent = Intent(activity, LoginHomeActivity::class.java)
                .putExtra("URL_PARAMS", "firstPass")
                .putExtra("EXTRA_IS_RELOAD_APP_SETTING", false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            activity.startActivity(SplashActivity.buildNextIntent(activity))
        }
        activity.finish()
    }
}
