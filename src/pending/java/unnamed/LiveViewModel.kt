package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class LiveViewModel(val repository: LiveRepository) : BaseViewModel() {
    val userList = MutableStateFlow<List<LiveResult>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val hasError = MutableStateFlow(false)

    init {
        // Loading starts as soon as the view model is constructed.
        launch(LiveUsersLoader(this, null))
    }
}
