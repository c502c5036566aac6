/*
 * Runs the settings collection each time the activity reaches RESUMED, cancelling it when the
 * lifecycle drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norlanor.presenter.loginhome.LoginHomeActivity

class ObserveFieldsSuspendLambda(
    val activity: LoginHomeActivity
) {
    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ObserveFieldsInnerSuspendLambda(activity).invokeSuspend()
        }
    }
}
