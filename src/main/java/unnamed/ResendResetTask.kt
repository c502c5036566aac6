package unnamed

import com.norlanor.presenter.login.EmailVerificationActivity

/** After the "code sent" notice, the resend link works again. */
class ResendResetTask(private val activity: EmailVerificationActivity) : Runnable {
    override fun run() {
        if (!activity.isDestroyed) activity.showResendButton()
    }
}
