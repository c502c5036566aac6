package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class FetchMoreSectionsAction(private val viewModel: LiveViewModel2) {

    suspend operator fun invoke() {
        val result = viewModel.repository.fetchSections()
        // Success returns early, so StoreMoreButton is sent once, after FetchSections.
        if (result.isSuccess) {
            viewModel.emitEvent(LiveViewModel2.Effect.FetchSections)
            viewModel.emitEvent(LiveViewModel2.Effect.StoreMoreButton)
            return
        }
        result.onFailure { failure ->
            when (failure) {
                is HttpPaymentRequiredException -> {
                    viewModel.emitEvent(LiveViewModel2.Effect.ShowCandyNotEnoughException(failure.details))
                }
                is ApiErrorException -> {
                    val errorMessage = failure.errorMessage
                    val statusCode = failure.statusCode

                    // Only 403 and 404 produce a message. Other API status codes show nothing and
                    // are not recorded.
                    if (statusCode == 403) {
                        viewModel.emitEvent(
                            LiveViewModel2.Effect.ShowNotEnoughCard(
                                errorMessage
                            )
                        )
                    } else if (statusCode == 404) {
                        viewModel.emitEvent(
                            LiveViewModel2.Effect.ShowNotEnoughCandy(
                                errorMessage
                            )
                        )
                    }
                }
                is UnknownHostException -> {
                    viewModel.emitEvent(LiveViewModel2.Effect.ShowOfflineFragment)
                }
                else -> FirebaseCrashlytics.getInstance().recordException(failure)
            }
        }
        // Every failure path ends by sending StoreMoreButton.
        viewModel.emitEvent(LiveViewModel2.Effect.StoreMoreButton)
    }

}
