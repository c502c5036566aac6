package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Collects a flow in a scope: each value goes to the action, until the scope ends. */
object FlowLaunch {
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        flow.onEach(action).launchIn(scope)
}
