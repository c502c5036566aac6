package unnamed

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The data side SologramFeedPresenter loads feeds through (its model): the members the presenter
 * calls. Results come back through the two callbacks: the feed on success, or the HTTP status
 * (0 when there was none) and the failure.
 */
interface SologramFeedModel {
    fun getMyUserIdx(): Int

    fun loadFeeds(
        addressNo: Int,
        addressProtocol: Int,
        lastFeedIdx: Int?,
        tag: String,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    )

    fun fetchMoreFeeds(
        userIdx: Int,
        lastFeedIdx: Int?,
        tag: String?,
        type: String?,
        success: Function1<SologramEntity.FeedParent, Unit>,
        error: Function2<Int, Exception?, Unit>
    )
}
