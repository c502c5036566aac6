/*
 * Completes sign-up once the profile is loaded: saves whether its tab type is exactly
 * "chat_bottom", clears submitting, and emits UserSignedUp to the screen.
 */
package com.norlanor.presenter.photo

import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import kotlinx.coroutines.flow.update

class SignUpCompleteCollector(
    private val viewModel: ProfilePhotoRegistrationViewModel,
) {
    suspend fun collect(userInfo: ProfileUserInfo) {
        viewModel.preferences.setChatBottom(userInfo.tabType == "chat_bottom")
        viewModel.uiState.update { state -> state.copy(isSubmitting = false) }
        viewModel._events.emit(PhotoEvent.UserSignedUp)
    }
}
