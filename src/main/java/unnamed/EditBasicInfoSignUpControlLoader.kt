/*
 * Fetches sign-up control settings through the view model's setting API and falls back to a
 * default SignUpControl when the call fails. Only its first destructured component is used, and it
 * is copied into the UI state as currentLocationEnabled.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.setting.SignUpControl
import kotlinx.coroutines.flow.update

class EditBasicInfoSignUpControlLoader(
    private val viewModel: EditBasicInfoViewModel,
) {
    suspend fun load() {
        val signUpControl = viewModel.settingApi
            .getSignUpControl()
            .getOrDefault(SignUpControl())
        val (gpsEnabled) = signUpControl

        viewModel.uiState.update {
            it.copy(currentLocationEnabled = gpsEnabled)
        }
    }
}
