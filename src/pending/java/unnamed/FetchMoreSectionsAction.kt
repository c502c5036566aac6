package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class FetchMoreSectionsAction(private val viewModel: LiveViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.repository.fetchSections()
        // Success returns early, so StoreMoreButton is sent once, after FetchSections.
        if (result.isSuccess) {
            viewModel.sendEffect(LiveViewModel.Effect.FetchSections)
            viewModel.sendEffect(LiveViewModel.Effect.StoreMoreButton)
            return
        }
        result.onFailure { exxxxc ->
            when (exxxxc) {
                is HttpPaymentRequiredException -> {
                    viewModel.sendEffect(LiveViewModel.Effect.ShowCandyNotEnoughException(exxxxc.details))
                }
                is ApiErrorException -> {
                    val errorMessage = exxxxc.errorMessage
                    val statusCode = exxxxc.statusCode

                    // Only 403 and 404 produce a message. Other API status codes show nothing and
                    // are not recorded.
                    if (statusCode == 403) {
                        viewModel.sendEffect(
                            LiveViewModel.Effect.ShowNotEnoughCard(
                                errorMessage
                            )
                        )
                    } else if (statusCode == 404) {
                        viewModel.sendEffect(
                            LiveViewModel.Effect.ShowNotEnoughCandy(
                                errorMessage
                            )
                        )
                    }
                }
                is UnknownHostException -> {
                    viewModel.sendEffect(LiveViewModel.Effect.ShowOfflineFragment)
                }
                else -> FirebaseCrashlytics.getInstance().recordException(exxxxc)
            }
        }
        // Every failure path ends by sending StoreMoreButton.
        viewModel.sendEffect(LiveViewModel.Effect.StoreMoreButton)
    }

}
