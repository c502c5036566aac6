/*
 * Adapts a flow of sign-up profile states into a flow of their alcohol input field: each collected
 * state is passed through a wrapping collector that emits only its alcohol property downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<SignUpProfileUiState>) : Flow<InputFieldUiState<Int>> {
    override suspend fun collect(collector: FlowCollector<InputFieldUiState<Int>>) =
        source.collect(Collector(collector))

    class Collector(private val downStream: FlowCollector<InputFieldUiState<Int>>) :   FlowCollector<SignUpProfileUiState> {
        override suspend fun emit(value: SignUpProfileUiState) = downStream.emit(value.alcohol)
    }
}
