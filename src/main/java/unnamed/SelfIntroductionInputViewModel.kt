/*
 * Holds the self-introduction editor's UI state and its one-shot events. On creation it loads the
 * profile and copies its introduction into the state, or emits the failure message. Screens
 * collect stateFlow and eventFlow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SelfIntroductionInputViewModel(
    val repository: MyProfileRepository,
    val stateHandle: EventBus,
) : ViewModel() {
    val _state = MutableStateFlow(InputSelfIntroductionUiState())
    val stateFlow = _state.asStateFlow()
    /**
     * No replay, so events emitted while nobody collects are lost; up to 7 wait in the buffer
     * before emit suspends.
     */
    val _events = MutableSharedFlow<Result3>(0, 7)
    val eventFlow = _events.asSharedFlow()

    init {
        this.viewModelScope.launch {
            repository.getMyProfile().onSuccess { profile ->
                do {
                    val current = _state.value
                    val updated = current.copy(text = profile.selfIntroduction)
                } while (!_state.compareAndSet(current, updated))
            }.onFailure {
                _events.emit(Result3.Message(it.message ?: "Unknown error"))
            }
        }
    }

    /** Saves [text] as my introduction: Success, or the failure's message; a reward goes to the event bus. */
    fun submit(text: String) {
        viewModelScope.launch {
            repository.editSelfIntroduction(text).onSuccess { reward ->
                _events.emit(Result3.Success)
                if (reward != null) stateHandle.emit(reward)
            }.onFailure {
                _events.emit(Result3.Message(it.message ?: "Unknown error"))
            }
        }
    }
}
