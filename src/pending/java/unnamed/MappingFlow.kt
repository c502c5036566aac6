/*
 * Maps a sign-up profile state flow to its region field: each collector is wrapped, so every
 * upstream state emits only its region downstream, with repeats passed on unchanged.
 */
package unnamed

class MappingFlow(
    stateFlow: UiStateFlow
) : ValueFlow<InputFieldUiState<Int>> {
    val upstream: ValueFlow<SignUpProfileUiState> = stateFlow

    override suspend fun collect(collector: ValueCollector<InputFieldUiState<Int>>) =
        upstream.collect(MappingCollector(collector))

    class MappingCollector(
        val downstream: ValueCollector<InputFieldUiState<Int>>
    ) : ValueCollector<SignUpProfileUiState> {
        override suspend fun emit(value: SignUpProfileUiState) =
            downstream.emit(value.region)
    }
}
