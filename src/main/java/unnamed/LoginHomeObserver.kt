package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norlanor.presenter.loginhome.LoginHomeActivity

/**
 * Runs the OAuth status collection while the activity is resumed, restarting it on each resume.
 */
class LoginHomeObserver(private val activity: LoginHomeActivity) {

    suspend fun observeFields() {
        // The collection is cancelled when the activity leaves RESUMED, and the call suspends
        // until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LoginHomeFlowCollector(
                activity
            ).collect()
        }
    }
}
