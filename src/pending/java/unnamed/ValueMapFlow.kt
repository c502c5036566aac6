/*
 * Flow that, on each collect, collects the upstream sign-up state and emits only its nickname
 * field through MappedFlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueMapFlow(
    private val upstream: BusyStateFlow<SignUpProfileUiState>,
) : Flow<InputFieldUiState<String>> {
    override suspend fun collect(collector: FlowCollector<InputFieldUiState<String>>) = run {
        upstream.collect(MappedFlowCollector(collector))
    }
}
