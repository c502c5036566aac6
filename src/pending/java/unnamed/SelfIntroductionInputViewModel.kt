package unnamed

import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SelfIntroductionInputViewModel(
    val repository: MyProfileRepository,
    val stateHandle: EventBus,
) : ViewModel() {
    val _state = StateFlowFactory.create(SelfIntroductionInputState())
    val stateFlow = _state.asStateFlow()
    val _events = SharedFlowFactory.create(0, 7, null)
    val eventFlow = _events.asSharedFlow()

    init {
        this.viewModelScope.launch {
            repository.fetchMyProfile().onSuccess { profile ->
                do {
                    val current = _state.value
                    val updated = current.copy(selfIntroduction = profile.selfIntroduction)
                } while (!_state.compareAndSet(current, updated))
            }
        }
    }
}
