package unnamed

import kotlinx.coroutines.flow.collect

/** Loads the sign-up terms into the view model's list, with the loading flag set meanwhile. */
class LiveUsersLoader(private val viewModel: LiveViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isLoading.value = true
        SignUpTermsFetch(viewModel)().collect()
        viewModel.isLoading.value = false
    }
}
