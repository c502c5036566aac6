/*
 * Handles a failure after the account exists, while uploading photos or loading the profile. It
 * clears the submitting flag, emits the upload-failure toast, then logs the message and records
 * the throwable in Crashlytics.
 */
package com.norlanor.presenter.photo

import com.DorvaLia.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.flow.update

class PhotoUploadFailureHandler(
    private val viewModel: ProfilePhotoRegistrationViewModel,
) {
    suspend fun handle(t: Throwable) {
        viewModel.uiState.update { it.copy(isSubmitting = false) }
        viewModel._events.emit(
            PhotoEvent.ToastMessage(viewModel.resources.getString(R.string.signup_profile_image_upload_fail))
        )
        Firebase.crashlytics.log("sign-up register error : ${t.message}")
        Firebase.crashlytics.recordException(t)
    }
}
