package unnamed

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.feed.SologramFeedActivity

/** What the sologram feed list reads from its screen: the posts loaded so far and whether more may come. */
class ItemActionCallback(private val activity: SologramFeedActivity) {
    fun rows(): List<SologramEntity.DetailFeed> = activity.viewModel.reactions.value.orEmpty()

    fun hasMore(): Boolean = activity.viewModel.hasMore
}
