/*
 * Wraps upstream so each SignUpProfileUiState it emits is turned into its photoCount field and
 * passed on one for one, without filtering or buffering. Upstream is only collected when this flow
 * is collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhotoCountFlow(
    private val upstream: Flow<SignUpProfileUiState>
) : Flow<SignUpInputFieldUiState<Int>> {
    override suspend fun collect(collector: FlowCollector<SignUpInputFieldUiState<Int>>) {
        upstream.collect(PhotoCountCollector(collector))
    }

    private class PhotoCountCollector(
        private val collector: FlowCollector<SignUpInputFieldUiState<Int>>
    ) : FlowCollector<SignUpProfileUiState> {
        /**
         * Suspends until the downstream collector has handled the value.
         */
        override suspend fun emit(value: SignUpProfileUiState) =
            collector.emit(value.photoCount)
    }
}
