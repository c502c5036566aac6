/*
 * Assigns the given EventChannels instance to the email-verification activity's cryptoHelper
 * field.
 */
package unnamed

import com.norlanor.presenter.login.EmailVerificationActivity

object EmailVerificationInjector {
    @JvmStatic
    fun injectCryptoHelper(activity: EmailVerificationActivity, cryptoHelper: EventChannels) {
        activity.cryptoHelper = cryptoHelper
    }
}
