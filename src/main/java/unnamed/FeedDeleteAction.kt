package unnamed

import com.norlanor.presenter.sologram.main.SologramFeedPresenter

/**
 * A row's delete of the member's own post (FeedRecyclerModel.onNeedDeleting, set by SologramFeedPresenter on the
 * member's own rows): the presenter deletes feed feedIdx, and in a photo book also checks whether the list is left
 * empty.
 */
class FeedDeleteAction(private val presenter: SologramFeedPresenter) : (Int, Int, String) -> Unit {
    override fun invoke(feedIdx: Int, position: Int, feedType: String) {
        // the presenter sends its second argument as the feed to delete
        presenter.requestReactionRemoval(position, feedIdx, feedType == "photobook" || feedType == "profile_search_photobook")
    }
}
