/*
 * Cold flow that, for each collector, collects the upstream state and emits each state's
 * selectedValue.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedIntFlow(
    val upstream: StateFlow<ProfileState>
) : Flow<InputFieldUiState<Int>> {
    /**
     * A StateFlow never completes, so this returns only on cancellation; an equal selectedValue is
     * emitted again if other state fields change.
     */
    override suspend fun collect(collector: FlowCollector<InputFieldUiState<Int>>) {
        upstream.collect(MappedCollector(collector))
    }

    class MappedCollector(
        val downstream: FlowCollector<InputFieldUiState<Int>>
    ) : FlowCollector<ProfileState> {
        override suspend fun emit(value: ProfileState) {
            downstream.emit(value.selectedValue)
        }
    }
}
