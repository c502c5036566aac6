/*
 * Launches the version check in the splash activity's lifecycle scope, so it is cancelled with
 * that lifecycle, and stores the Job in activity.launchedJob.
 */
package unnamed

import androidx.lifecycle.coroutineScope
import com.norlanor.dorvalia.data.entity.setting.AppSettings
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.launch

class CheckVersionWithUpdateCoroutine(
    val activity: SplashActivity,
    val currentVersion: Double
) {

    suspend fun invokeSuspend(settings: AppSettings) {
        // Returns as soon as the job is launched and does not wait for the check to finish.
        activity.launchedJob = activity.lifecycle.coroutineScope.launch {
            CheckVersionInnerCoroutine(settings, currentVersion, activity).run { invokeSuspend() }
        }
    }
}
