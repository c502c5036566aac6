package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class SearchViewModel(
    private val myProfileRepository: MyProfileRepository,
    private val searchRepository: EventBus,
) : ViewModel() {
    private val _state = MutableStateFlow(SelectInterestUiState())
    val state = _state.asStateFlow()

    /**
     * With subscribers present, up to 7 events can wait for a slow collector before emit suspends
     * and tryEmit fails. With no subscriber, events are dropped.
     */
    private val _event = MutableSharedFlow<SelectInterestEvent>(extraBufferCapacity = 7)
    val eventFlow = _event.asSharedFlow()

    init {
        // Collection lasts as long as viewModelScope. Each emission replaces selectedKeywords and
        // leaves the rest of the state intact.
        viewModelScope.launch {
            myProfileRepository.observeSettings()
                .collect { keywords ->
                    _state.update {
                        it.copy(selectedKeywords = keywords)
                    }
                }
        }
    }
}
