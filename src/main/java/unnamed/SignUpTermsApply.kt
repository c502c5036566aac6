/*
 * Replaces the view model's user list with the given terms items.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SignUpTermsApply(private val viewModel: LiveViewModel) {
    suspend operator fun invoke(terms: List<TermsItem>) {
        viewModel.userList.update { terms }
    }
}
