/*
 * Sets the code-entry screen's presenter field to the given presenter, as a static method Java
 * callers can use.
 */
package unnamed

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity

object PhoneVerificationInjectors {
    @JvmStatic
    fun injectPresenter(activity: PhoneNumberVerificationReceivingActivity, presenter: PhoneVerificationPresenter) {
        activity.presenter = presenter
    }
}
