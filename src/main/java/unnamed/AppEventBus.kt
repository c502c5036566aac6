package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide events; a screen collects [events] to redraw what an event may have changed. */
class AppEventBus {
    companion object {
        val events = MutableSharedFlow<Any>()
    }
}
