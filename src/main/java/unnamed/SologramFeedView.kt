/*
 * The contract through which a presenter drives the sologram main screen. Its getters read screen
 * state (filter value, sologram type, user id, feed rows, strings), and its other members change
 * the screen, from feed rows and titles to the empty state, loading and refresh indicators,
 * snackbars, toasts and leaving the screen. It holds no state of its own; the feed rows live
 * wherever the implementing screen keeps them.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The sologram main screen as its presenter sees it (SologramMainActivity; the activity names it
 * SologramView): the members SologramMainActivity implements, and those SologramFeedPresenter and
 * its callback classes call.
 */
interface SologramFeedView {
    fun removeFeedAt(feedIdx: Int)
    fun setAppBarTitle(title: String)
    fun setEmptyItemVisible(visible: Boolean)
    fun hideEmptyTag()
    fun showBlockSuccess()
    fun showAlert(contentText: String)
    fun searchByTag(tag: String)
    fun loadImage(imageUrl: String)
    fun removeFeedsByUserIdx(userIdx: Int)
    fun showSnackbar(contentText: String)
    fun updateFeed(position: Int, feed: FeedRecyclerModel, notifyDataSetChange: Boolean)
    fun setBottomButton(buttonText: String, chargeResultTag: String, activeStatus: Boolean)
    fun showEmptyMessage(stringRes: Int)
    fun disableScrollLoading()
    fun showToast(contentText: String)
    fun setRefreshing(refreshing: Boolean)
    fun dismissSnackbar()
    fun getFilterValue(): String
    /**
     * Takes any number of format arguments, nulls included.
     */
    fun setTitleFormatted(vararg args: Any?)
    fun scrollToTop(feedIdx: Int)
    fun getStringRes(overlapIdx: Int): String
    fun clearFeedsKeepHeader()
    /**
     * The snackbar's action runs onClickListener, a plain Kotlin function rather than a View
     * listener.
     */
    fun showRetrySnackbar(contentText: String, actionText: String, onClickListener: (() -> Unit))
    fun getSologramType(): Int
    fun appendFeeds(feeds: ArrayList<FeedRecyclerModel>)
    fun setTitle(titleRes: Int)
    /**
     * Typed as a mutable list, so a caller can add or remove rows through the returned object.
     */
    fun getFeedList(): MutableList<FeedRecyclerModel>
    fun bindProfileAppbar(user: SologramEntity.User, feedIdx: Int)
    fun replaceFeeds(feeds: ArrayList<FeedRecyclerModel>)
    fun setProfileButtonState(userIdx: Int, bgColorFilled: Boolean)
    fun setAppBarButtonVisible(visible: Boolean)
    fun finishWithUserIdx(userIdx: Int)
    fun finish()

    // Called by SologramFeedPresenter and its callbacks; SologramMainActivity has no member of
    // these names yet.
    fun setLoading(loading: Boolean)
    fun setFetchingMore(fetchingMore: Boolean)
    fun clearFeeds()
    fun clearEmptyState()
    fun notifyFeedChanged()
    fun refreshFeed()
    fun removeFeedItem(position: Int)
    /**
     * Typed read-only, unlike getFeedList, so callers cannot change rows through this one.
     */
    fun getFeedItems(): List<FeedRecyclerModel>
    fun onFeedEmptied(position: Int)
    fun changeFeedItem(type: Int, model: FeedRecyclerModel, isTaskComplete: Boolean)
    fun showErrorMessage(message: String)
    fun search(query: String)
    fun getUserId(): Int
    fun setProfileOpened(userIdx: Int, isOpened: Boolean)
}
