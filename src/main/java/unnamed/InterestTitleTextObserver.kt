/*
 * Shows each non-empty incoming message in the receive-interest screen's message text, and makes
 * the tooltip visible only while the stored flag is unset.
 */
package unnamed

import android.view.View
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity

class InterestTitleTextObserver(private val activity: ReceiveInterestMessageActivity) : suspend (String) -> Unit {
	override suspend fun invoke(message: String) {
		if (message.isEmpty()) return
		activity.binding.messageText.text = message

		// The flag is written right after the first non-empty message, so the tooltip is shown at
		// most once until the preference is cleared.
		if (!activity.preferenceManager.prefs.getBoolean("is_already_show_interested_tooltip", false)) {
			activity.binding.tooltip.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
			activity.preferenceManager.putBoolean("is_already_show_interested_tooltip", true)
		}
	}
}
