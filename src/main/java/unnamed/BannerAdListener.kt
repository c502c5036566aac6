/*
 * Waits on a splash banner load, resuming the suspended caller with true when the ad loads and
 * false when it fails. A click instead cancels the activity's launched job, opens the next screen
 * and finishes the splash.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.ads.AdListener
import com.norlanor.presenter.loginhome.LoginHomeActivity
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BannerAdListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val activity: SplashActivity,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The isActive check stops a later callback from resuming a continuation that was already
        // resumed or cancelled.
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // 광고 클릭 시 대기 중인 작업을 취소하고 다음 화면으로 이동
        activity.launchedJob?.cancel()
        // With an empty access token, the login home opens in a fresh, cleared task. Otherwise the
        // splash's own next intent is used.
        if (activity.preferenceManager.getAccessToken().isEmpty()) {
            val intent = Intent(activity, LoginHomeActivity::class.java)
                .putExtra("URL_PARAMS", "firstPass")
                .putExtra("EXTRA_IS_RELOAD_APP_SETTING", false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            val nextIntent = SplashActivity.buildNextIntent(activity)
            activity.startActivity(nextIntent)
        }
        // Both branches finish the splash after starting the next screen.
        activity.finish()
    }
}
