/*
 * Atomically rewrites the job field of the profile UI state: an empty name becomes a null value
 * with 6, any other name is kept with 3.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ApplyProfileUpdate(
    private val name: String,
    private val viewModel: ProfileState,
) {

    fun applyUpdate() {

        viewModel.uiState.update {
            if (name.isEmpty()) {
                it.copy(job = InputFieldUiState(null, 6))
            } else {
                it.copy(job = InputFieldUiState(name, 3))
            }
        }
    }
}
