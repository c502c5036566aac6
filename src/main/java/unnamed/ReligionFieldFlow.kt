/*
 * A cold flow: each collect starts a new collection of source, and the wrapping collector passes
 * on only the religion field of every state, including repeats.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted SignUpProfileUiState to its religion field.
 */
class ReligionFieldFlow(val source: Flow<SignUpProfileUiState>) : Flow<InputFieldUiState<Int>> {

  override suspend fun collect(collector: FlowCollector<InputFieldUiState<Int>>) {
    source.collect(
      MappedFlowCollector(collector),
    )
  }

  class MappedFlowCollector(
    val flowCollector: FlowCollector<InputFieldUiState<Int>>,
  ) : FlowCollector<SignUpProfileUiState> {

    override suspend fun emit(value: SignUpProfileUiState) {
      flowCollector.emit(value.religion)
    }
  }
}
