/*
 * Writes a sign-up height into the view model's state flow. A value is kept only when it lies in
 * 130..210 inclusive; null or out-of-range input sets the height field to an empty value. Each
 * write uses update, so other fields of the state are kept.
 */
package unnamed

import kotlinx.coroutines.flow.update

class UpdateHeightAction(private val viewModel: SignUpProfileViewModel) {
    suspend operator fun invoke(height: Int?) {
        val state = viewModel._state

        if(height == null) {
            state.update { currentState ->
                currentState.copy(
                    height = InputFieldUiState(value = null)
                )
            }
            return
        }
        // Both ends are inclusive: 130 and 210 are stored, while 129 and 211 clear the field
        // exactly as null input does.
        if(height in 130..210) {
            state.update { currentState ->
                currentState.copy(
                    height = InputFieldUiState(value = height)
                )
            }
        } else {
            state.update { currentState ->
                currentState.copy(
                    height = InputFieldUiState(value = null)
                )
            }
        }
    }
}
