/*
 * Sends a LaunchBillingFlow action for the product to the view model's event channel.
 */
package unnamed

class OnProductClickContinuation(
    private val viewModel: StoreViewModel,
    private val productId: String,
) {
    suspend fun invokeSuspend() {
        viewModel.eventChannel.send(BillingAndNavigationAction.LaunchBillingFlow(productId))
    }
}
