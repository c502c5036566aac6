package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel

class StateHolderViewModel(
    val userRepository: MyProfileRepository,
    val session: UserSession,
    val config: FeatureFlagState
) : ViewModel() {

    /**
     * The preview flag is read once, at construction; later config changes do not reach this
     * state.
     */
    val stateFlow = MutableStateFlow(ProfilePreviewUiState(showVoleroPreview = config.isVoleroPreviewEnabled()))
    
    /**
     * Read-only view; updates go through stateFlow.
     */
    val uiState: StateFlow<ProfilePreviewUiState> = stateFlow.asStateFlow()
}
