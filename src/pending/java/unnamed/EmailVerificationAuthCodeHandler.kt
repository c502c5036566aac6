/*
 * Copies the auth_code query parameter from an incoming intent's URI into the activity's code
 * input.
 */
package unnamed

import com.norlanor.presenter.login.EmailVerificationActivity

class EmailVerificationAuthCodeHandler(
    private val activity: EmailVerificationActivity,
) {
    suspend fun handle(request: MainIntentData) {
        // A missing parameter becomes an empty string, so setCode always receives a value.
        val code = request.getUri().getQueryParameter("auth_code") ?: ""
        activity.binding.codeInput.setCode(code)
    }
}
