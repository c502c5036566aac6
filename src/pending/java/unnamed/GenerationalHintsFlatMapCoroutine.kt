/*
 * Turns one generation number into that generation's stream of hints for the prepend or append
 * direction. Under the state holder's mutex, it first checks the direction's source load state. A
 * Complete state ends the call with nothing emitted, an Error is kept, and any other state is
 * reset to Incomplete. It then forwards the direction's hint flow, wrapped with the generation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll

class GenerationalHintsFlatMapCoroutine(private val fetcher: PageFetcherSnapshot, private val loadType: LoadType) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Int) {
        val generation = value
        val mutator = fetcher.stateHolder
        mutator.mutex.lock(null)
        try {
            val loadStates = mutator.state.sourceLoadStates
            // Nothing more to load in this direction, so no hints are emitted.
            if (loadStates.get(loadType) == LoadState.NotLoading.Complete) {
                return
            }
            // An error state is kept rather than overwritten with Incomplete.
            if (loadStates.get(loadType) !is LoadState.Error) {
                loadStates.set(loadType, LoadState.NotLoading.Incomplete)
            }
        } finally {
            // Unlocking in finally releases the mutex on the early return and on exceptions alike.
            mutator.mutex.unlock(null)
        }
        val hintState = fetcher.hintHandler.state
        val hintFlow = when(loadType) {
            LoadType.PREPEND ->
                hintState.prepend.flow
            LoadType.APPEND ->
                hintState.append.flow
            else -> {
                // Any load type other than PREPEND or APPEND is rejected.
                throw IllegalArgumentException("invalid load type for hints")
            }
        }
        // Generation 0 receives the hint flow from its first item, while any later generation,
        // such as 3, skips the first item.
        val droppedHints = hintFlow.drop(if (generation == 0) 0 else 1)
        collector.emitAll(GenerationalHintFlow(droppedHints, generation))
    }
}
