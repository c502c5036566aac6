/*
 * Builds the sign-up terms flow: raw terms are fetched, mapped to items, stored in the view model,
 * and errors go to Crashlytics.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class SignUpTermsFetch(private val viewModel: LiveViewModel) {
    suspend operator fun invoke(): Flow<List<TermsItem>> =
        TermsFlow(
            flow(SignUpTermsCollect(viewModel)::invoke),
            viewModel
        )
            .onEach(SignUpTermsApply(viewModel)::invoke)
            .catch(SignUpTermsErrorHandler()::invoke)

}
