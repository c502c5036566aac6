/*
 * Under the holder's lock, builds a flow over the state's hint channel that starts with a
 * PrependHintStart. It releases the lock before handing that flow to snapshot.accept as a PREPEND
 * load.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageFetcherHintsConsumer(
    val snapshot: PageFetcherSnapshotState<Any, Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val holder = snapshot.stateHolder
        val lock = holder.lock
        lock.lock()
        val flow = try {
            val state = holder.state
            StartingFlow(FlowSources.asFlow(state.hintChannel), PrependHintStart(state, null))
        } finally {
            lock.unlock(null)
        }
        snapshot.accept(flow, PagingLoadType.PREPEND)
    }
}
