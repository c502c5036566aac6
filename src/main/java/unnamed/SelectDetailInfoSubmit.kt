/*
 * Diffs the selected chips against the selected interests, sends what to add and remove to the
 * repository, and reports the outcome as a Result3 event.
 */
package unnamed

class SelectDetailInfoSubmit(
    private val viewModel: ChipSelectionViewModel,
) {

    suspend fun submit() {
        val chipRequests = viewModel.state.value.chips.filter { it.isSelected }.map { it.content }
        val interestRequests = viewModel.state.value.interests.filter { it.isSelected }.map { it.content }

        // For example, chips a and b with interests b and c selected give addChip [c] and
        // removeChip [a].
        val addChip = interestRequests.minus(
            chipRequests.toSet()
        )
        val removeChip = chipRequests.minus(
            interestRequests.toSet()
        )

        // When nothing changed, the repository call is skipped but Success is still emitted.
        if (addChip.isEmpty() && removeChip.isEmpty()) {
            viewModel.events.emit(Result3.Success)
            return
        }

        viewModel.chipRepository.editDetailInfos(
            viewType = viewModel.index,
            ids = addChip,
            itemName = removeChip,
        ).onSuccess { chips ->
            viewModel.events.emit(Result3.Success)
            if (chips != null) {
                viewModel.analytics.emit(chips)
            }
        }.onFailure {
            if (it is ApiErrorException) {
                viewModel.events.emit(Result3.Message(it.errorMessage))
            } else {
                // Failures that are not ApiErrorException fall back to their own message or a
                // fixed text.
                viewModel.events.emit(Result3.Message(it.message ?: "Unknown error"))
            }
        }
    }
}
