/*
 * Suspend callback that shows the activity's loading view for true and hides it for false, using
 * GONE so it takes no layout space.
 */
package unnamed

import android.view.View
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

class SetObserveVisibilityCoroutine(
    private val activity: ReceiveInterestMessageActivity,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        activity.binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
