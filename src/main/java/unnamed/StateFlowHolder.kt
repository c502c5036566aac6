/*
 * Exposes UI state and one-off events as flows, each read-only beside its mutable source, and
 * passes on the event bus's stream as dispatcher. Construction starts FetchMyProfileDataCoroutine
 * in viewModelScope with this holder, so the fetch is cancelled when the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.presenter.myprofile.FetchMyProfileDataCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** My profile screen's state: my profile as the server holds it, and the messages the screen shows. */
class StateFlowHolder(
    val repository: MyProfileRepository,
    val config: ConfigStorage,
    eventBus: EventBus
) : ViewModel() {

    val state = MutableStateFlow(MyProfileUiState())
    val stateFlow = state.asStateFlow()
    val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()
    val dispatcher: SharedFlow<Int>

    init {
        // Set before the launch, because the coroutine receives this holder and may begin running
        // before init returns.
        dispatcher = eventBus.events
        viewModelScope.launch { FetchMyProfileDataCoroutine(this@StateFlowHolder).run() }
    }
}
