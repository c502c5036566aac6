/*
 * Handles a failure of the sign-up call itself, before any photo is uploaded. It clears the
 * submitting flag, emits the sign-up failure toast, then logs to Logcat and Crashlytics and
 * records the throwable there.
 */
package com.norlanor.presenter.photo

import android.util.Log
import com.DorvaLia.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.flow.update

class SignUpFailureHandler(
    private val viewModel: ProfilePhotoRegistrationViewModel,
) {
    suspend fun handle(t: Throwable) {
        viewModel.uiState.update { it.copy(isSubmitting = false) }
        viewModel._events.emit(
            PhotoEvent.ToastMessage(viewModel.resources.getString(R.string.Fail_to_signup))
        )
        Log.e("TAG", "signUp: sign up failed", t)
        Firebase.crashlytics.log("sign-up register error : ${t.message}")
        Firebase.crashlytics.recordException(t)
    }
}
