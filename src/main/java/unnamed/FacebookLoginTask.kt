/*
 * Runs a Facebook login for the login screen. It logs out any current Facebook session, then
 * suspends until the activity's callback manager delivers an access token. The email, id and token
 * are then stored in the registration cache, and the view model's Facebook sign-in is started.
 * Each outcome is logged to AnalyticsTracker as a success, cancel or error event.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.norlanor.auth.OAuthCancelException
import com.norlanor.presenter.loginhome.LoginHomeActivity
import com.DorvaLia.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Errors are reported through analytics and a toast, never rethrown to the caller; cancellation is rethrown.
 */
suspend fun FacebookLoginTask(activity: LoginHomeActivity) {
    // runCatching also catches CancellationException, which is why onFailure has to rethrow it
    // explicitly.
    runCatching {
        if (AccessToken.getCurrentAccessToken() != null) {
            // Clears an earlier session first so the login flow always asks for a fresh token.
            LoginManager.getInstance().logOut()
        }
        // The value returned here becomes `token` in onSuccess.
        activity.callbackManager.awaitAccessToken()
    }.onSuccess { token ->
        AnalyticsTracker.logEventName("facebook_login_success")

        activity.preferenceManager.apply {
            // The fields are set on the result of copy() and then written back with put, rather
            // than changed on the cached object itself.
            put(
                getRegistrationCache()
                    .copy()
                    .apply {
                        email = activity.callbackManager.email
                        facebookId = activity.callbackManager.id
                        this.token = activity.callbackManager.token
                    }
            )
        }

        val viewModel = activity.viewModel
        // signFacebook runs in viewModelScope, so this function returns without waiting for the
        // sign-in result.
        viewModel.viewModelScope.launch {
            viewModel.signFacebook(token)
        }
    }.onFailure { exception ->
        when (exception) {
            is OAuthCancelException -> {
                // A user cancel is only logged and shows no toast.
                AnalyticsTracker.logEventName("facebook_login_cancel")
            }
            is CancellationException -> throw exception
            else -> {
                AnalyticsTracker.logEventName("facebook_login_error")
                activity.toast(activity.getString(R.string.toast_facebook_signup_error))
            }
        }
    }
}
