/*
 * Collector adapter that forwards each SignUpProfileUiState downstream as just its nickname field
 * state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val downstream: FlowCollector<InputFieldUiState<String>>,
) : FlowCollector<SignUpProfileUiState> {
    override suspend fun emit(value: SignUpProfileUiState) = run {
        downstream.emit(value.nickname)
    }
}
