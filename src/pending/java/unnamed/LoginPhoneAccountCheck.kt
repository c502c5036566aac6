package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.auth.OAuthCancelException
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.launch

    suspend fun LoginHomeActivity.checkAccountOfPhone() {
        // Any exception, including a failed cast to AccountInfo, goes to onFailure. A cancel is
        // logged separately from other errors.
        runCatching {
            (internationalAuthentication.fetchAccountInfo(true) as LoginHomeRepository.AccountInfo)
        }.onSuccess {
            preferenceManager.save(
                preferenceManager.getRegistrationCache().copy().apply {
                    phoneNumber = internationalAuthentication.getPhoneNumber()
                    country = internationalAuthentication.preferenceStore.getStringOrDefault(
                        "signup_accountkit_country",
                        ""
                    )
                }
            )

            // Login runs in the view model's scope, not in this suspend call.
            viewModel.viewModelScope.launch {
                viewModel.loginWithPhone(it.phoneNumber)
            }
        }.onFailure {
            it.toString()
            it.printStackTrace()

            if (it is OAuthCancelException) AnalyticsLogger.log("phone_login_cancel")
            else AnalyticsLogger.log("phone_login_error")
        }
    }
