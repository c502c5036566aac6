/*
 * Sends an OpenOfferwall event for offerwallId into the view model's eventChannel.
 */
package unnamed

class OfferwallClickEffect(
    private val viewModel: StoreViewModel,
    private val offerwallId: String
) {
    suspend operator fun invoke() = viewModel.eventChannel.send(
        StoreEvent.OpenOfferwall(offerwallId)
    )
}
