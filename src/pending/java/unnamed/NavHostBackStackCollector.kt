package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects back events and tracks the progress of the back stack transition. */
internal class NavHostBackStackCollector(
    private val navState: NavState,
    private val backStackEntries: HostState<List<NavBackStackEntry>>,
    private val progress: FloatState,
    private val animating: HostState<Boolean>,
) {
    suspend fun collect(flow: Flow<BackEventCompat>) {
        var toState: NavBackStackEntry? = null
        // A back transition needs two entries: the top one and the one beneath it.
        if (backStackEntries.value.size > 1) {
            // Set the initial progress value to 0.
            progress.value = 0f
            toState = backStackEntries.value.last()
            navState.transitionsInProgress.markComplete(toState)
            // Second from the top, e.g. index 1 when the stack holds 3 entries.
            val fromState = backStackEntries.value[backStackEntries.value.size - 2]
            navState.transitionsInProgress.markComplete(fromState)
        }
        try {
            flow.collect(BackStackEmitter(backStackEntries, animating, progress))
            // If the collect is completed successfully, finish the toState's transition
            if (backStackEntries.value.size > 1) {
                animating.value = false
                // toState is assigned only when the same size check passed before collection.
                navState.markTransitionComplete(toState!!, false)
            }
        } catch (e: CancellationException) {
            // If this flow is cancelled during the collection, the transition is not completed.
            if (backStackEntries.value.size > 1) {
                animating.value = false
            }
        }
    }
}

private class BackStackEmitter(
    private val backStackEntries: HostState<List<NavBackStackEntry>>,
    private val animating: HostState<Boolean>,
    private val progress: FloatState,
) : FlowCollector<BackEventCompat> {
    override suspend fun emit(value: BackEventCompat) {
        // Back events are ignored while fewer than two entries remain.
        if (backStackEntries.value.size > 1) {
            animating.value = true
            progress.value = value.progress
        }
    }
}
