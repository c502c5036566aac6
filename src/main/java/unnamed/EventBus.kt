package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Carries the reward a profile edit earned, from the edit screens to my profile, which tells the user. */
class EventBus {
    private val flow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    val events: SharedFlow<Int> = flow

    suspend fun emit(reward: Int) = flow.emit(reward)
}
