/*
 * Flow collector that shows each emitted email verification state on the activity's views.
 */
package unnamed

import android.view.View

import com.DorvaLia.R
import com.norlanor.presenter.login.EmailVerificationActivity

import kotlinx.coroutines.flow.FlowCollector

class TimerStateCollector<T>(val activity: EmailVerificationActivity) : FlowCollector<EmailVerificationState> {
    override suspend fun emit(value: EmailVerificationState) {
        // Sets the timeout text on every emission, always formatting 10 and 0 as "10:00".
        activity.binding.timeoutText.setText(
            activity.getString(R.string.verification_timeout_email, String.format("%02d:%02d", 10, 0))
        )
        val errorView = activity.binding.errorText
        val message = value.message
        // Null or empty messages hide the error view; any other message shows it, and the message
        // is set as its text either way.
        errorView.visibility = if (message == null || message.length == 0) View.GONE else View.VISIBLE
        activity.binding.errorText.setText(value.message)
    }
}
