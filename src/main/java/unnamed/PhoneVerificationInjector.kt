package unnamed

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity

/** Fills the injected fields of the phone verification screens (the activity component). */
interface PhoneVerificationInjector {
    fun injectPhoneNumberVerificationSendingActivity(activity: PhoneNumberVerificationSendingActivity)
    fun injectPhoneNumberVerificationReceivingActivity(activity: PhoneNumberVerificationReceivingActivity)
}
