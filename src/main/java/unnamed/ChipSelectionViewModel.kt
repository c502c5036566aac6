package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

/** One detail-info field of mine (DetailInfoActivity's detail_info/{idx} route): its options, those I chose selected. */
class ChipSelectionViewModel(
    private val navArgs: NavArgs,
    val chipRepository: MyProfileRepository,
    val analytics: EventBus
) : ViewModel() {

    /**
     * Throws during construction if the "idx" argument is missing.
     */
    val index = requireNotNull(navArgs.arguments.get("idx") as Int?)

    private val _state = MutableStateFlow(ChipSelectionUiState(navArgs.arguments.getString("title").orEmpty()))
    val state = _state.asStateFlow()

    /**
     * There is no replay, so events emitted before anyone collects are lost.
     */
    val events = MutableSharedFlow<Result3>()
    val eventFlow = events.asSharedFlow()

    /**
     * Recounted from the current state on every read.
     */
    val selectedCount: Int
        get() = state.value.interests.count { it.isSelected }

    init {
        // What the server holds now is kept as chips, which the submit compares against.
        viewModelScope.launch {
            chipRepository.getDetailItems(index).onSuccess { items ->
                _state.value = _state.value.copy(chips = items, interests = items)
            }.onFailure { events.emit(Result3.Message(it.message ?: "Unknown error")) }
        }
    }

    /** Toggles isSelected on every option equal to [item]. */
    fun onChipClicked(item: ChipItem) {
        do {
            val old = _state.value
            val next = old.copy(interests = old.interests.map { if (it == item) it.copy(isSelected = !it.isSelected) else it })
        } while (!_state.compareAndSet(old, next))
    }

    fun submit() {
        viewModelScope.launch { SelectDetailInfoSubmit(this@ChipSelectionViewModel).submit() }
    }
}

/** The field's [title], its options as the server had them ([chips]) and as chosen now ([interests]). */
data class ChipSelectionUiState(val title: String, val chips: List<ChipItem> = emptyList(), val interests: List<ChipItem> = emptyList())
