package unnamed

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The screen SologramFeedPresenter drives (its view): the members the presenter and its callback
 * classes call.
 */
interface SologramFeedView {
    fun setLoading(loading: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun stopRefreshing()
    fun setFetchingMore(fetchingMore: Boolean)
    fun clearFeeds()
    fun clearEmptyState()
    fun showFeedList(feeds: ArrayList<FeedRecyclerModel>)
    fun replaceFeeds(feeds: ArrayList<FeedRecyclerModel>)
    fun notifyFeedChanged()
    fun refreshFeed()
    fun removeFeedItem(position: Int)
    fun getFeedItems(): List<FeedRecyclerModel>
    fun onFeedEmptied(position: Int)
    fun changeFeedItem(type: Int, model: FeedRecyclerModel, isTaskComplete: Boolean)
    fun scrollToPosition(position: Int)
    fun showEmptyMessage(stringRes: Int)
    fun showToast(message: String)
    fun showErrorMessage(message: String)
    fun showRetryDialog(message: String, retryText: String, retry: () -> Unit)
    fun showProfile(author: SologramEntity.User, feedIdx: Int)
    fun setProfileOpened(userIdx: Int, isOpened: Boolean)
    fun search(query: String)
    fun getUserId(): Int
    fun pageType(): Int
    fun getString(resId: Int): String
    fun finish()
}
