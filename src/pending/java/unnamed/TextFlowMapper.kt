/*
 * Projects each sign-up profile UI state onto its school field state, emitting one value per
 * upstream state, including repeats of an unchanged school.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextFlowMapper(private val source: SignUpProfileFlow) : Flow<InputFieldUiState<String>> {
    override suspend fun collect(collector: FlowCollector<InputFieldUiState<String>>) {
        source.collect(TextFlowCollector(collector))
    }

    class TextFlowCollector(
        private val collector: FlowCollector<InputFieldUiState<String>>
    ) : FlowCollector<SignUpProfileUiState> {
        override suspend fun emit(value: SignUpProfileUiState) {
            collector.emit(value.school)
        }
    }
}
