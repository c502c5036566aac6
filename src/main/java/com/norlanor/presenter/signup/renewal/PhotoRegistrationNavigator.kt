/*
 * Moves sign-up on to ProfilePhotoRegistrationActivity once the host state shows a confirmed
 * profile, then resets the confirmation.
 */
package com.norlanor.presenter.signup.renewal

import android.content.Intent
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.State

class PhotoRegistrationNavigator(
    private val activity: NewSignUpProfileActivity,
    private val viewModel: NewSignUpProfileViewModel,
    private var hostState: State<SignUpViewState>,
) {

    operator fun invoke() {
        // Reads the state at call time, so a run after the flag was cleared does nothing.
        if (hostState.value.isConfirmed) {
            activity.startActivity(
                Intent(
                    activity,
                    ProfilePhotoRegistrationActivity::class.java
                )
            )
            // Clearing the flag stops a later effect run from opening the photo screen a second
            // time.
            viewModel.mutableState.update { it.copy(isConfirmed = false) }
        }
    }
}
