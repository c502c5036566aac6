package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class ChipSelectionViewModel(
    private val navArgs: NavArgs,
    private val chipRepository: MyProfileRepository,
    private val analytics: EventBus
) : ViewModel() {

    /**
     * Throws during construction if the "idx" argument is missing.
     */
    private val index = requireNotNull(navArgs.savedStateHandle.get<Int>("idx"))

    private val _state = MutableStateFlow(ChipSelectionState(0))
    val state = _state.asStateFlow()

    /**
     * There is no replay, so events emitted before anyone collects are lost.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    val events = eventFlow.asSharedFlow()

    /**
     * Recounted from the current state on every read.
     */
    val selectedCount: Int
        get() = state.value.chips.count { it.isSelected }

    init {
        viewModelScope.launch(block = ChipSelectionInit(this, null))
    }
}
