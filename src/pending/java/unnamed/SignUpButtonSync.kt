/*
 * Enables the activity's button exactly when the given sign-up state reports itself as valid.
 */
package unnamed

import com.norlanor.presenter.signup.profile.SignUpProfileActivity

class SignUpButtonSync(val activity: SignUpProfileActivity) {

    suspend fun invoke(state: SignUpProfileUiState) {
        val button = activity.binding.button
        button.isEnabled = state.isValid()
    }
}
