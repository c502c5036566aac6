package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.presenter.sologram.feed.SologramFeedActivity
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel

/**
 * The sologram feed's delete of the member's own post went through (FeedSubscriber): the screen shows the
 * server's message and closes. [kind] tells the plain feed (1) from a photo book's (2); both end the same way.
 */
class SuccessHandler(private val viewModel: SologramFeedViewModel, private val kind: Int) : (BaseModelV2<*>) -> Unit {
    override fun invoke(reply: BaseModelV2<*>) {
        viewModel.navigation.value = SologramFeedActivity.FeedEvent.FeedDeleteSuccess(reply.message ?: "")
    }
}
