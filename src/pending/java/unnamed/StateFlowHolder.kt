package unnamed

import androidx.lifecycle.ViewModel

class StateFlowHolder(
    val repository: MyProfileRepository,
    val config: ConfigStorage,
    eventBus: EventBus
) : ViewModel() {

    val state = MutableStateFlow(MyProfileUiState(0))
    /**
     * The read-only views are exposed. Writes go only through state and events.
     */
    val stateFlow = state.asStateFlow()
    val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()
    val dispatcher: ExecutorCoroutineDispatcher

    init {
        // Taken from eventBus once, at construction.
        dispatcher = eventBus.events
    }
}
