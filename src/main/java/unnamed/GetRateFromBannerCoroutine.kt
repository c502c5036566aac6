/*
 * Sends a banner rating as a card change and updates the view model's loading, card and count
 * state from the outcome.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

suspend fun RateUserCardsViewModel.getRateFromBanner(
    cardUserId: Int,
    rate: Float
) {
    // rate.toInt truncates, so a rating of 4.7 is sent as 4.
    repository.requestCardChange(cardUserId = cardUserId, rate = rate.toInt(), statistics = true)
        .onSuccess {
            mutableIsLoading.value = false
            mutableRateUserCards.value = it
            // A point of zero or less keeps the previous count.
            if (it.point > 0) {
                mutableCount.value = it.point
            }
        }.onFailure { throwable ->
            mutableIsLoading.value = false
            Firebase.crashlytics.recordException(throwable)
        }
}
