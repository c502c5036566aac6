/*
 * Maps each upstream SignUpProfileUiState to its age field, so collectors receive only the age
 * input data.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveStringFlow(private val upstream: BusyStateFlow) : Flow<InputFieldData<String>> {
    override suspend fun collect(collector: FlowCollector<InputFieldData<String>>) {
        upstream.collect(StringMapCollector(collector))
    }

    class StringMapCollector(private val collector: FlowCollector<InputFieldData<String>>) : FlowCollector<SignUpProfileUiState> {
        /**
         * Forwards age for every state, including states where the age is unchanged.
         */
        override suspend fun emit(value: SignUpProfileUiState) {
            collector.emit(
                value.age
            )
        }
    }
}
