package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The model of the letter-writing screen: the placeholder of the letter box, asked for the
 * receiver on creation, and the sending of the letter, which the store charges.
 */
class WriteInterestMessageViewModel(
    state: SavedStateHandle,
    val interestRepository: ApiInterface
) : BaseViewModel() {
    private val userIdx: Int = state.get<Int>("EXTRA_USER_IDX") ?: -1
    val placeHolderState = MutableStateFlow(PlaceHolder())
    private val writeEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val writeEventFlow = writeEvents.asSharedFlow()

    init {
        viewModelScope.launch { FetchPlaceHolderCoroutine(this@WriteInterestMessageViewModel, userIdx)().collect {} }
    }

    suspend fun sendEvent(event: Event) = writeEvents.emit(event)

    /** Sends the letter in [skin]; a failure (a lack of candy among them) comes back as SendFailed. */
    fun send(skin: String, message: String) {
        viewModelScope.launch {
            interestRepository.requestWithParams(userIdx, skin, message, 0)
                .onSuccess { sendEvent(Event.Sent) }
                .onFailure { sendEvent(Event.SendFailed(mapError(it))) }
        }
    }

    sealed interface Event {
        object FetchFailed : Event
        object Sent : Event
        data class SendFailed(val error: Throwable) : Event
    }
}
