/*
 * Runs phone verification. On success it writes the verified number and the stored signup country
 * into a copy of the registration cache, saves that copy, and starts a phone login. Failures are
 * printed and reported as either a cancel event or an error event.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.auth.OAuthCancelException
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.launch

    suspend fun LoginHomeActivity.checkAccountOfPhone() {
        // Any exception, a cancelled verification included, goes to onFailure. A cancel is
        // logged separately from other errors.
        runCatching {
            internationalAuthentication.verify(true)
        }.onSuccess {
            preferenceManager.put(
                preferenceManager.getRegistrationCache().copy().apply {
                    phoneNumber = it.phoneNumber
                    country = internationalAuthentication.preferenceManager.getStringOrDefault(
                        "signup_accountkit_country",
                        ""
                    )
                }
            )

            // The login runs in the view model's scope, so this function does not wait for it to
            // finish.
            viewModel.viewModelScope.launch {
                viewModel.loginWithPhone(it.phoneNumber)
            }
        }.onFailure {
            it.toString()
            it.printStackTrace()

            if (it is OAuthCancelException) AnalyticsLogger.logEventName("phone_login_cancel")
            else AnalyticsLogger.logEventName("phone_login_error")
        }
    }
