package unnamed

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity
import io.reactivex.functions.Consumer

/** A tap on the resend link asks for a new PIN for the same number. */
class ResendClickConsumer(private val activity: PhoneNumberVerificationReceivingActivity) : Consumer<Unit> {
    override fun accept(t: Unit) {
        activity.binding.codeInput.clearCode()
        activity.presenter.resendCode(activity.verifyCode.pinId)
    }
}
