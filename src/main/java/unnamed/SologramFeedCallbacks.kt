package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.main.SologramFeedPresenter

// The callbacks SologramFeedPresenter hands to its model and to subscribeBy, named as the
// presenter names them. A failure arrives as (status, exception); a Throwable from Rx counts as
// status 0, as in ErrorHandlerLambda.

/** A failure as (HTTP status or 0, exception): what ErrorHandlerLambda hands its callback. */
interface ErrorCallback : (Int, Exception?) -> Unit

/** The server's message of a successful response: what MessageErrorHandler hands on. */
interface MessageCallback : (String?) -> Unit

/** A loaded sologram feed is shown with its feed type and query. */
class SologramLoadSuccessCallback(
    val presenter: SologramFeedPresenter,
    val feedType: SologramFeedPresenter.FeedType,
    val query: String
) : (SologramEntity.FeedParent) -> Unit {
    override fun invoke(parent: SologramEntity.FeedParent) {
        presenter.showFeeds("sologram", parent, feedType, query)
    }
}

/** A failed sologram load; the retry repeats the same request. */
class SologramLoadErrorCallback(
    val presenter: SologramFeedPresenter,
    val addressNo: Int,
    val addressProtocol: Int,
    val authentication: String,
    val hashTag: String
) : ErrorCallback {
    override fun invoke(status: Int, error: Exception?) {
        presenter.handleFailure(status, error) {
            presenter.loadSologram(addressNo, addressProtocol, authentication, hashTag)
        }
    }
}

/** A failed profile feed load; the retry repeats it for the same type and user. */
class FeedLoadSuccessCallback(
    val presenter: SologramFeedPresenter,
    val feedType: String,
    val userId: String
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
        presenter.handleFailure(0, Exception(t)) { presenter.loadProfileFeeds(feedType, userId) }
    }
}

/** A loaded photo book is shown as "photobook" with the owner's feed type (mine or another's). */
class PhotoBookSuccessCallback(
    val addressNo: Int,
    val presenter: SologramFeedPresenter,
    val feedType: SologramFeedPresenter.FeedType
) : (SologramEntity.FeedParent) -> Unit {
    override fun invoke(parent: SologramEntity.FeedParent) {
        presenter.showFeeds("photobook", parent, feedType, null)
    }
}

/** The next page of the feed (kind is the selector the presenter passes, 2 for paging). */
class LoadMoreCallback(val presenter: SologramFeedPresenter, val kind: Int) : (SologramEntity.FeedParent) -> Unit {
    override fun invoke(parent: SologramEntity.FeedParent) {
        presenter.onFeedsLoaded("sologram", parent)
    }
}

/** A failed reaction; the retry sends it again. */
class ReactionResultAction(
    val moodType: Int,
    val index: Int,
    val presenter: SologramFeedPresenter,
    val isFeedItem: Boolean
) : ErrorCallback {
    override fun invoke(status: Int, error: Exception?) {
        presenter.handleFailure(status, error) { presenter.requestReaction(moodType, index, isFeedItem) }
    }
}

/** A failed reaction removal; the retry sends it again. */
class ReactionRemovalSuccessAction(
    val moodType: Int,
    val index: Int,
    val presenter: SologramFeedPresenter,
    val isFeedItem: Boolean
) : ErrorCallback {
    override fun invoke(status: Int, error: Exception?) {
        presenter.handleFailure(status, error) { presenter.requestReactionRemoval(moodType, index, isFeedItem) }
    }
}

/** A removed reaction: the loading indicator goes and the list is redrawn. */
class ReactionRemovalErrorHandler(
    val moodType: Int,
    val index: Int,
    val presenter: SologramFeedPresenter,
    val isFeedItem: Boolean
) : MessageCallback {
    override fun invoke(message: String?) {
        presenter.view.setLoading(false)
        presenter.view.refreshFeed()
    }
}

/** An Rx error handed on to [callback] as status 0. */
class ReactionSuccessAdapter(val callback: ErrorCallback, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
        callback(0, Exception(t))
    }
}

/** An Rx error handed on to [callback] as status 0. */
class CategoryCallback(val callback: ErrorCallback, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
        callback(0, Exception(t))
    }
}

/** A successful reaction runs [action]. */
class ReactionErrorAdapter(val action: () -> Unit, val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        action()
    }
}

/** A successful reaction runs [action]. */
class ReactionErrorAdapter2(val action: () -> Unit, val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        action()
    }
}

/** A successful response's message handed on to [callback]. */
class FilterCallback(val callback: MessageCallback, val kind: Int) : (BaseModelV2<*>) -> Unit {
    override fun invoke(result: BaseModelV2<*>) {
        callback(result.message)
    }
}

/** Retry of a failed photo book load (SologramLoadCallback): the same owner, token and protocol. */
class ReloadAction(
    val presenter: SologramFeedPresenter,
    val addressNo: Int,
    val authentication: String,
    val addressProtocol: Int
) : () -> Unit {
    override fun invoke() {
        presenter.loadPhotoBook(addressNo, addressProtocol, authentication)
    }
}

/** Retry of a failed page load (RequestErrorLambda), from the same position. */
class RetryAction(val presenter: SologramFeedPresenter, val loadId: Int?) : () -> Unit {
    override fun invoke() {
        presenter.loadMore(loadId)
    }
}
