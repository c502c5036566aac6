/*
 * Sends an OpenCsCenter action carrying the URL on the view model's action channel.
 */
package unnamed

class StoreCsCenterClickJob(
        private val viewModel: StoreViewModel,
        private val url: String
) {
    suspend operator fun invoke() {
        viewModel.action.send(StoreAction.OpenCsCenter(url))
    }
}
