package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

/** My interests (DetailInfoActivity's interest route): the server's keywords, those I chose selected. */
class SearchViewModel(
    private val myProfileRepository: MyProfileRepository,
    private val searchRepository: EventBus,
) : ViewModel() {
    val mutableState = MutableStateFlow(SelectInterestUiState())
    val state = mutableState.asStateFlow()

    /**
     * With subscribers present, up to 7 events can wait for a slow collector before emit suspends
     * and tryEmit fails. With no subscriber, events are dropped.
     */
    private val _event = MutableSharedFlow<Result3>(extraBufferCapacity = 7)
    val eventFlow = _event.asSharedFlow()

    init {
        // What the server holds now is the origin the submit compares against.
        viewModelScope.launch {
            myProfileRepository.getInterestItems().onSuccess { keywords ->
                mutableState.value = SelectInterestUiState(origin = keywords, items = keywords)
            }.onFailure { _event.emit(Result3.Message(it.message ?: "Unknown error")) }
        }
    }

    /** Toggles isSelected on every item equal to [item]; the others and origin are kept. */
    fun onChipClicked(item: ChipItem) {
        do {
            val old = mutableState.value
            val next = old.copy(items = old.items.map { if (it == item) it.copy(isSelected = !it.isSelected) else it })
        } while (!mutableState.compareAndSet(old, next))
    }

    /** Puts a keyword of my own first, selected, dropping any chip with the same content. */
    fun addItem(content: String) {
        do {
            val old = mutableState.value
            val next = old.copy(items = listOf(ChipItem(content, true)) + old.items.filter { it.content != content })
        } while (!mutableState.compareAndSet(old, next))
    }

    /** Sends the keywords selected since the origin as added and those unselected as deleted; nothing changed is a success at once. */
    fun submit() {
        viewModelScope.launch {
            val before = state.value.origin.filter { it.isSelected }.map { it.content }
            val now = state.value.items.filter { it.isSelected }.map { it.content }
            val added = now - before.toSet()
            val deleted = before - now.toSet()
            if (added.isEmpty() && deleted.isEmpty()) {
                _event.emit(Result3.Success)
                return@launch
            }
            myProfileRepository.editInterests(added, deleted).onSuccess { reward ->
                _event.emit(Result3.Success)
                if (reward != null) searchRepository.emit(reward)
            }.onFailure { _event.emit(Result3.Message(it.message ?: "Unknown error")) }
        }
    }
}
