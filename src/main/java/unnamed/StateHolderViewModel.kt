/*
 * Holds the profile preview state and, once created, fills it by running two fetch steps in
 * sequence in viewModelScope, then marks it loaded.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The preview of my profile as others see it: my profile, then my profile voices. */
class StateHolderViewModel(
    val userRepository: MyProfileRepository,
    val session: ProfileVoiceApi,
    val config: FeatureFlagState
) : ViewModel() {

    val stateFlow = MutableStateFlow(ProfilePreviewUiState())

    val uiState: StateFlow<ProfilePreviewUiState> = stateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Each step gets this view model; the second starts only after the first returns, and
            // if either throws, isLoaded is never set.
            ProfilePreviewFetch(this@StateHolderViewModel)()
            ProfilePreviewFetchContinuation(this@StateHolderViewModel)()
            stateFlow.update { it.copy(isLoaded = true) }
        }
    }
}
