package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a screen is waiting for the server (its loading indicator shows while On). */
sealed class BusyState {
    object On : BusyState()
    object Off : BusyState()
}

/** The busy state the tab screens share. */
object BusyStates {
    val shared = MutableStateFlow<BusyState>(BusyState.Off)
}
